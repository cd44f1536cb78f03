/*
 * Keeps the switch-screen View from the constructor and provides it, with the concrete Model under
 * its contract interface, as activity-scoped bindings read by the companion factories.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.model.KolinSwitchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinSwitchModule {
	private KolinSwitchContract.View view;
	
	/**
	 * 构建KolinSwitchModule时,将View的实现类传进来
	 */
	public KolinSwitchModule(KolinSwitchContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinSwitchContract.View provideKolinSwitchView() {
		return this.view;
	}
	
	/**
	 * The concrete Model arrives already built by the injector; this method only exposes it under
	 * the contract interface.
	 */
	@ActivityScope
	@Provides
	KolinSwitchContract.Model provideKolinSwitchModel(KolinSwitchModel model) {
		return model;
	}
}
