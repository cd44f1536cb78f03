/*
 * Dagger module that returns the View passed to its constructor and binds the contract's Model
 * interface to an injected AddSceneCtrlModel; both bindings are cached per component instance.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.AddSceneCtrlModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class AddSceneCtrlModule {
	/**
	 * Held for the module's lifetime and returned as is; a null here surfaces only when the View
	 * binding is requested.
	 */
	private AddSceneCtrlContract.View view;
	
	/**
	 * 构建AddSceneCtrlModule时,将View的实现类传进来
	 */
	public AddSceneCtrlModule(AddSceneCtrlContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddSceneCtrlContract.View provideAddSceneCtrlView() {
		return this.view;
	}
	
	/**
	 * Exposes the concrete model under its contract interface, so consumers depend only on
	 * AddSceneCtrlContract.Model.
	 */
	@ActivityScope
	@Provides
	AddSceneCtrlContract.Model provideAddSceneCtrlModel(AddSceneCtrlModel model) {
		return model;
	}
}
