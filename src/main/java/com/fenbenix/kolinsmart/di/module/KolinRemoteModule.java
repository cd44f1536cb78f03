/*
 * Stores the remote-screen View handed to the constructor and provides it, alongside the concrete
 * Model bound to the contract interface, as activity-scoped bindings for the factory classes.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRemoteContract;
import com.fenbenix.kolinsmart.mvp.model.KolinRemoteModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinRemoteModule {
	private KolinRemoteContract.View view;
	
	/**
	 * 构建KolinRemoteModule时,将View的实现类传进来
	 */
	public KolinRemoteModule(KolinRemoteContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinRemoteContract.View provideKolinRemoteView() {
		return this.view;
	}
	
	/**
	 * The argument is built by the injector before this runs; the method only narrows its type to
	 * the contract interface.
	 */
	@ActivityScope
	@Provides
	KolinRemoteContract.Model provideKolinRemoteModel(KolinRemoteModel model) {
		return model;
	}
}
