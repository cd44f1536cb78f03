/*
 * Dagger module behind KolinAddSceneContract; its View and Model bindings are read through
 * KolinAddSceneModule_ProvideKolinAddSceneViewFactory and
 * KolinAddSceneModule_ProvideKolinAddSceneModelFactory, which throw on a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.fenbenix.kolinsmart.mvp.model.KolinAddSceneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinAddSceneModule {
	private KolinAddSceneContract.View view;
	
	/**
	 * 构建KolinAddSceneModule时,将View的实现类传进来
	 */
	public KolinAddSceneModule(KolinAddSceneContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinAddSceneContract.View provideKolinAddSceneView() {
		return this.view;
	}
	
	/**
	 * Hands back the injected KolinAddSceneModel itself, only retyping it as the contract's Model.
	 */
	@ActivityScope
	@Provides
	KolinAddSceneContract.Model provideKolinAddSceneModel(KolinAddSceneModel model) {
		return model;
	}
}
