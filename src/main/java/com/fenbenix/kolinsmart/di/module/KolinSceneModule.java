package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.fenbenix.kolinsmart.mvp.model.KolinSceneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinSceneModule {
	private KolinSceneContract.View view;
	
	/**
	 * 构建KolinSceneModule时,将View的实现类传进来
	 */
	public KolinSceneModule(KolinSceneContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinSceneContract.View provideKolinSceneView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinSceneContract.Model provideKolinSceneModel(KolinSceneModel model) {
		return model;
	}
}
