/*
 * Dagger module for the AddRemoteSelectOneKeyPair contract within an activity scope: it returns
 * the View given to its constructor and binds the injected AddRemoteSelectOneKeyPairModel as the
 * contract's Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectOneKeyPairModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectOneKeyPairModule {
	private AddRemoteSelectOneKeyPairContract.View view;
	
	/**
	 * 构建AddRemoteSelectOneKeyPairModule时,将View的实现类传进来
	 */
	public AddRemoteSelectOneKeyPairModule(AddRemoteSelectOneKeyPairContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectOneKeyPairContract.View provideAddRemoteSelectOneKeyPairView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	AddRemoteSelectOneKeyPairContract.Model provideAddRemoteSelectOneKeyPairModel(AddRemoteSelectOneKeyPairModel model) {
		// Returns its argument unchanged, so callers of the Model contract get the concrete
		// instance Dagger supplies.
		return model;
	}
}
