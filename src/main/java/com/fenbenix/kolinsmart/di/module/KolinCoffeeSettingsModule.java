/*
 * Dagger module for KolinCoffeeSettingsContract, read through
 * KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory and its Model counterpart, each
 * of which throws on a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeSettingsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinCoffeeSettingsModule {
	/**
	 * Only the constructor writes this; a null view is kept and surfaces later as
	 * NullPointerException in the view factory.
	 */
	private KolinCoffeeSettingsContract.View view;
	
	/**
	 * 构建KolinCoffeeSettingsModule时,将View的实现类传进来
	 */
	public KolinCoffeeSettingsModule(KolinCoffeeSettingsContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinCoffeeSettingsContract.View provideKolinCoffeeSettingsView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinCoffeeSettingsContract.Model provideKolinCoffeeSettingsModel(KolinCoffeeSettingsModel model) {
		return model;
	}
}
