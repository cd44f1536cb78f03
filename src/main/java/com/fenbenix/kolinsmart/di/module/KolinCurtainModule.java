/*
 * Keeps the View passed at construction and hands it out, along with the concrete Model bound to
 * its contract interface, as activity-scoped bindings that the two factory classes in this package
 * read through the provide methods.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCurtainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinCurtainModule {
	/**
	 * Set once by the constructor and never reassigned; a null passed in is stored as is and only
	 * rejected later by the view factory's get().
	 */
	private KolinCurtainContract.View view;
	
	/**
	 * 构建KolinCurtainModule时,将View的实现类传进来
	 */
	public KolinCurtainModule(KolinCurtainContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinCurtainContract.View provideKolinCurtainView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinCurtainContract.Model provideKolinCurtainModel(KolinCurtainModel model) {
		return model;
	}
}
