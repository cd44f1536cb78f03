package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.fenbenix.kolinsmart.mvp.model.DiyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class DiyModule {
	private DiyContract.View view;
	
	/**
	 * 构建DiyModule时,将View的实现类传进来
	 */
	public DiyModule(DiyContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	DiyContract.View provideDiyView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	DiyContract.Model provideDiyModel(DiyModel model) {
		return model;
	}
}
