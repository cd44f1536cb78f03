package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.fenbenix.kolinsmart.mvp.model.GetBackPWModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class GetBackPWModule {
	private GetBackPWContract.View view;
	
	/**
	 * 构建GetBackPWModule时,将View的实现类传进来
	 */
	public GetBackPWModule(GetBackPWContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	GetBackPWContract.View provideGetBackPWView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	GetBackPWContract.Model provideGetBackPWModel(GetBackPWModel model) {
		return model;
	}
}
