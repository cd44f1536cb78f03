/*
 * Dagger factory that produces the AddRemoteSelectOneKeyPair Model. Each get() pulls an
 * AddRemoteSelectOneKeyPairModel from the provider, hands it to the module's provide method, and
 * checks that the result is not null before returning it. create builds a factory around a module
 * and a provider. The static proxy calls the module method directly and skips the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectOneKeyPairModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory implements Factory<AddRemoteSelectOneKeyPairContract.Model> {
	private final AddRemoteSelectOneKeyPairModule module;
	private final Provider<AddRemoteSelectOneKeyPairModel> modelProvider;
	
	public AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory(AddRemoteSelectOneKeyPairModule module, Provider<AddRemoteSelectOneKeyPairModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteSelectOneKeyPairContract.Model get() {
		// Because the provider is called first, whether the model is new or shared is decided by
		// that provider, and a null result makes this throw.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectOneKeyPairModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectOneKeyPairContract.Model> create(AddRemoteSelectOneKeyPairModule module, Provider<AddRemoteSelectOneKeyPairModel> modelProvider) {
		return new AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory(module, modelProvider);
	}
	
	public static AddRemoteSelectOneKeyPairContract.Model proxyProvideAddRemoteSelectOneKeyPairModel(AddRemoteSelectOneKeyPairModule instance, AddRemoteSelectOneKeyPairModel model) {
		return instance.provideAddRemoteSelectOneKeyPairModel(model);
	}
}
