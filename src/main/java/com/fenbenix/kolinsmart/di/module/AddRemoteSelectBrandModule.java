/*
 * Dagger module for the AddRemoteSelectBrand contract within an activity scope: it returns the
 * View given at construction and exposes the injected AddRemoteSelectBrandModel as the contract's
 * Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectBrandModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectBrandModule {
	/**
	 * Kept for the module's lifetime and returned unchanged by every View request.
	 */
	private AddRemoteSelectBrandContract.View view;
	
	/**
	 * 构建AddRemoteSelectBrandModule时,将View的实现类传进来
	 */
	public AddRemoteSelectBrandModule(AddRemoteSelectBrandContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectBrandContract.View provideAddRemoteSelectBrandView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectBrandContract.Model provideAddRemoteSelectBrandModel(AddRemoteSelectBrandModel model) {
		return model;
	}
}
