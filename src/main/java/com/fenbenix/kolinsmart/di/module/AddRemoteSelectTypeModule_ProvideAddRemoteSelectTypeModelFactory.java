/*
 * Dagger factory that produces the AddRemoteSelectType Model. get() takes an
 * AddRemoteSelectTypeModel from the provider, passes it through the module's provide method, and
 * throws if the result is null. create builds a factory around a module and provider. The static
 * proxy calls the module method directly and skips the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory implements Factory<AddRemoteSelectTypeContract.Model> {
	private final AddRemoteSelectTypeModule module;
	private final Provider<AddRemoteSelectTypeModel> modelProvider;
	
	public AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory(AddRemoteSelectTypeModule module, Provider<AddRemoteSelectTypeModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddRemoteSelectTypeContract.Model get() {
		// The provider is asked first, so instance sharing depends on it; the module returns the
		// value unchanged, and null raises an exception.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectTypeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectTypeContract.Model> create(AddRemoteSelectTypeModule module, Provider<AddRemoteSelectTypeModel> modelProvider) {
		return new AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory(module, modelProvider);
	}
	
	public static AddRemoteSelectTypeContract.Model proxyProvideAddRemoteSelectTypeModel(AddRemoteSelectTypeModule instance, AddRemoteSelectTypeModel model) {
		return instance.provideAddRemoteSelectTypeModel(model);
	}
}
