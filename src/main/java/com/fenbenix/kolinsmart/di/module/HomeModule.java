package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.HomeContract;
import com.fenbenix.kolinsmart.mvp.model.HomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class HomeModule {
	private HomeContract.View view;
	
	/**
	 * 构建HomeModule时,将View的实现类传进来
	 */
	public HomeModule(HomeContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	HomeContract.View provideHomeView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	HomeContract.Model provideHomeModel(HomeModel model) {
		return model;
	}
}
