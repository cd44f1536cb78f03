package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.fenbenix.kolinsmart.mvp.model.SpeechModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class SpeechModule {
	private SpeechContract.View view;
	
	/**
	 * 构建SpeechModule时,将View的实现类传进来
	 */
	public SpeechModule(SpeechContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	SpeechContract.View provideSpeechView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	SpeechContract.Model provideSpeechModel(SpeechModel model) {
		return model;
	}
}
