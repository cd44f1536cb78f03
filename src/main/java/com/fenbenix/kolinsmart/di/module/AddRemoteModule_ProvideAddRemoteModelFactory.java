/*
 * Dagger factory for the AddRemote Model binding. Each get() first takes an AddRemoteModel from
 * the provider, then passes it through the module's provide method, and throws if the result is
 * null. The static create builds a factory from a module and provider, and the proxy calls the
 * module method directly without the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteModule_ProvideAddRemoteModelFactory implements Factory<AddRemoteContract.Model> {
	private final AddRemoteModule module;
	private final Provider<AddRemoteModel> modelProvider;
	
	public AddRemoteModule_ProvideAddRemoteModelFactory(AddRemoteModule module, Provider<AddRemoteModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteContract.Model get() {
		// The provider call runs before the module method, so which model instance comes back
		// depends on that provider.
		return Preconditions.checkNotNull(module.provideAddRemoteModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteContract.Model> create(AddRemoteModule module, Provider<AddRemoteModel> modelProvider) {
		return new AddRemoteModule_ProvideAddRemoteModelFactory(module, modelProvider);
	}
	
	public static AddRemoteContract.Model proxyProvideAddRemoteModel(AddRemoteModule instance, AddRemoteModel model) {
		return instance.provideAddRemoteModel(model);
	}
}
