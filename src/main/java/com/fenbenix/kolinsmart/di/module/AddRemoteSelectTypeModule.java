/*
 * Dagger module for the AddRemoteSelectType contract in an activity scope: it returns the View
 * passed in at construction and exposes the injected AddRemoteSelectTypeModel as the contract's
 * Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectTypeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectTypeModule {
	/**
	 * Held for the module's lifetime and returned as-is by every View request.
	 */
	private AddRemoteSelectTypeContract.View view;
	
	/**
	 * 构建AddRemoteSelectTypeModule时,将View的实现类传进来
	 */
	public AddRemoteSelectTypeModule(AddRemoteSelectTypeContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectTypeContract.View provideAddRemoteSelectTypeView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectTypeContract.Model provideAddRemoteSelectTypeModel(AddRemoteSelectTypeModel model) {
		return model;
	}
}
