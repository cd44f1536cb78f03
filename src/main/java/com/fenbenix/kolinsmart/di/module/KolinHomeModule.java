package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;
import com.fenbenix.kolinsmart.mvp.model.KolinHomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinHomeModule {
	private KolinHomeContract.View view;
	
	/**
	 * 构建KolinHomeModule时,将View的实现类传进来
	 */
	public KolinHomeModule(KolinHomeContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinHomeContract.View provideKolinHomeView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinHomeContract.Model provideKolinHomeModel(KolinHomeModel model) {
		return model;
	}
}
