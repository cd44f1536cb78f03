/*
 * Dagger factory that produces the AddRemoteSelectBrand Model. get() pulls an
 * AddRemoteSelectBrandModel from the provider, hands it to the module, and checks that the result
 * is not null before returning it. create builds a factory around a module and provider. The
 * static proxy calls the module method directly and skips the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectBrandModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory implements Factory<AddRemoteSelectBrandContract.Model> {
	private final AddRemoteSelectBrandModule module;
	private final Provider<AddRemoteSelectBrandModel> modelProvider;
	
	public AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory(AddRemoteSelectBrandModule module, Provider<AddRemoteSelectBrandModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteSelectBrandContract.Model get() {
		// Order matters: the provider is asked first, so whether the model is new or shared is
		// decided by that provider; a null result throws.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectBrandModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectBrandContract.Model> create(AddRemoteSelectBrandModule module, Provider<AddRemoteSelectBrandModel> modelProvider) {
		return new AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory(module, modelProvider);
	}
	
	public static AddRemoteSelectBrandContract.Model proxyProvideAddRemoteSelectBrandModel(AddRemoteSelectBrandModule instance, AddRemoteSelectBrandModel model) {
		return instance.provideAddRemoteSelectBrandModel(model);
	}
}
