/*
 * Dagger factory that produces the AddRemoteSelectModel Model. get() obtains an
 * AddRemoteSelectModelModel from the provider, routes it through the module's provide method, and
 * throws if the result is null. create builds a factory from a module and a provider. The static
 * proxy invokes the module method directly and skips the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectModelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory implements Factory<AddRemoteSelectModelContract.Model> {
	private final AddRemoteSelectModelModule module;
	private final Provider<AddRemoteSelectModelModel> modelProvider;
	
	public AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory(AddRemoteSelectModelModule module, Provider<AddRemoteSelectModelModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteSelectModelContract.Model get() {
		// The provider runs first and the module merely passes its value through, so a null model
		// from the provider throws here.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectModelModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectModelContract.Model> create(AddRemoteSelectModelModule module, Provider<AddRemoteSelectModelModel> modelProvider) {
		return new AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory(module, modelProvider);
	}
	
	public static AddRemoteSelectModelContract.Model proxyProvideAddRemoteSelectModelModel(AddRemoteSelectModelModule instance, AddRemoteSelectModelModel model) {
		return instance.provideAddRemoteSelectModelModel(model);
	}
}
