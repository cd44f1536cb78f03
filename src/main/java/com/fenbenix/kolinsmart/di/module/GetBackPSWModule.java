package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.model.GetBackPSWModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class GetBackPSWModule {
	private GetBackPSWContract.View view;
	
	/**
	 * 构建GetBackPSWModule时,将View的实现类传进来
	 */
	public GetBackPSWModule(GetBackPSWContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	GetBackPSWContract.View provideGetBackPSWView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	GetBackPSWContract.Model provideGetBackPSWModel(GetBackPSWModel model) {
		return model;
	}
}
