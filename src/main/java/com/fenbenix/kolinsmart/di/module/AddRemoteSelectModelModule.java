/*
 * Dagger module for the AddRemoteSelectModel contract within an activity scope: it hands back the
 * View supplied at construction and exposes the injected AddRemoteSelectModelModel as the
 * contract's Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectModelModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectModelModule {
	/**
	 * Set once in the constructor and returned unchanged on every View request.
	 */
	private AddRemoteSelectModelContract.View view;
	
	/**
	 * 构建AddRemoteSelectModelModule时,将View的实现类传进来
	 */
	public AddRemoteSelectModelModule(AddRemoteSelectModelContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectModelContract.View provideAddRemoteSelectModelView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectModelContract.Model provideAddRemoteSelectModelModel(AddRemoteSelectModelModel model) {
		return model;
	}
}
