/*
 * Dagger module for KolinCoffeeMakerContract whose two @Provides methods feed the matching view
 * and model factories, both of which throw NullPointerException on a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeMakerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinCoffeeMakerModule {
	/**
	 * Assigned only by the constructor and read by provideKolinCoffeeMakerView; a null is not
	 * rejected until the view factory runs.
	 */
	private KolinCoffeeMakerContract.View view;
	
	/**
	 * 构建KolinCoffeeMakerModule时,将View的实现类传进来
	 */
	public KolinCoffeeMakerModule(KolinCoffeeMakerContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinCoffeeMakerContract.View provideKolinCoffeeMakerView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinCoffeeMakerContract.Model provideKolinCoffeeMakerModel(KolinCoffeeMakerModel model) {
		return model;
	}
}
