package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
import com.fenbenix.kolinsmart.mvp.model.SceneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class SceneModule {
	private SceneContract.View view;
	
	/**
	 * 构建SceneModule时,将View的实现类传进来
	 */
	public SceneModule(SceneContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	SceneContract.View provideSceneView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	SceneContract.Model provideSceneModel(SceneModel model) {
		return model;
	}
}
