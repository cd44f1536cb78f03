/*
 * Dagger module for one activity scope: it hands back the View given to its constructor and binds
 * the Model contract to whatever AddRemoteModel instance Dagger supplies.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteModule {
	private AddRemoteContract.View view;
	
	/**
	 * 构建AddRemoteModule时,将View的实现类传进来
	 */
	public AddRemoteModule(AddRemoteContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteContract.View provideAddRemoteView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteContract.Model provideAddRemoteModel(AddRemoteModel model) {
		return model;
	}
}
