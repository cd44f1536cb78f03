package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.mvp.model.KolinUserModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class KolinUserModule {
	private KolinUserContract.View view;
	
	/**
	 * 构建KolinUserModule时,将View的实现类传进来
	 */
	public KolinUserModule(KolinUserContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	KolinUserContract.View provideKolinUserView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	KolinUserContract.Model provideKolinUserModel(KolinUserModel model) {
		return model;
	}
}
