package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.fenbenix.kolinsmart.mvp.model.AddSceneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class AddSceneModule {
	private AddSceneContract.View view;
	
	/**
	 * 构建AddSceneModule时,将View的实现类传进来
	 */
	public AddSceneModule(AddSceneContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddSceneContract.View provideAddSceneView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddSceneContract.Model provideAddSceneModel(AddSceneModel model) {
		return model;
	}
}
