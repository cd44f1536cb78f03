/*
 * Captures the register-screen View given to the constructor and exposes it, plus the concrete
 * Model under its contract interface, as activity-scoped bindings consumed by the matching factory
 * classes.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.fenbenix.kolinsmart.mvp.model.KolinRegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinRegisterModule {
	/**
	 * Written only in the constructor; the module does not validate it, leaving null detection to
	 * the view factory.
	 */
	private KolinRegisterContract.View view;
	
	/**
	 * 构建KolinRegisterModule时,将View的实现类传进来
	 */
	public KolinRegisterModule(KolinRegisterContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinRegisterContract.View provideKolinRegisterView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinRegisterContract.Model provideKolinRegisterModel(KolinRegisterModel model) {
		return model;
	}
}
