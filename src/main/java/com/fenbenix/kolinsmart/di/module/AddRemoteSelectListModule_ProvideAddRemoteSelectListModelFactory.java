/*
 * Dagger factory that produces the AddRemoteSelectList Model. get() takes an
 * AddRemoteSelectListModel from the provider, passes it to the module's provide method, and
 * rejects a null result. create builds a factory around a module and provider. The static proxy
 * calls the module method directly and skips the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory implements Factory<AddRemoteSelectListContract.Model> {
	private final AddRemoteSelectListModule module;
	private final Provider<AddRemoteSelectListModel> modelProvider;
	
	public AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory(AddRemoteSelectListModule module, Provider<AddRemoteSelectListModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteSelectListContract.Model get() {
		// The provider is asked before the module method runs, so instance sharing depends on that
		// provider; a null result raises an exception.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectListContract.Model> create(AddRemoteSelectListModule module, Provider<AddRemoteSelectListModel> modelProvider) {
		return new AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory(module, modelProvider);
	}
	
	public static AddRemoteSelectListContract.Model proxyProvideAddRemoteSelectListModel(AddRemoteSelectListModule instance, AddRemoteSelectListModel model) {
		return instance.provideAddRemoteSelectListModel(model);
	}
}
