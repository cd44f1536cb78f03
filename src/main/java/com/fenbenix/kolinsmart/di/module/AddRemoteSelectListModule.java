/*
 * Dagger module for the AddRemoteSelectList contract in an activity scope: it returns the View
 * passed in at construction and binds the injected AddRemoteSelectListModel as the contract's
 * Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectListModule {
	private AddRemoteSelectListContract.View view;
	
	/**
	 * 构建AddRemoteSelectListModule时,将View的实现类传进来
	 */
	public AddRemoteSelectListModule(AddRemoteSelectListContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectListContract.View provideAddRemoteSelectListView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectListContract.Model provideAddRemoteSelectListModel(AddRemoteSelectListModel model) {
		// Returns its argument unchanged, so the Model binding is exactly the instance Dagger
		// builds for the concrete class.
		return model;
	}
}
