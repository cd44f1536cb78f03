/*
 * Supplies GetBackPSWContract.Model by pulling a GetBackPSWModel from modelProvider and passing it
 * through GetBackPSWModule.provideGetBackPSWModel, which returns it untouched.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.model.GetBackPSWModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetBackPSWModule_ProvideGetBackPSWModelFactory implements Factory<GetBackPSWContract.Model> {
	private final GetBackPSWModule module;
	private final Provider<GetBackPSWModel> modelProvider;
	
	public GetBackPSWModule_ProvideGetBackPSWModelFactory(GetBackPSWModule module, Provider<GetBackPSWModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public GetBackPSWContract.Model get() {
		// The provider runs first on every call since nothing is stored here; because the module
		// adds nothing, a null can only originate in the provider and is turned into
		// NullPointerException.
		return Preconditions.checkNotNull(module.provideGetBackPSWModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<GetBackPSWContract.Model> create(GetBackPSWModule module, Provider<GetBackPSWModel> modelProvider) {
		return new GetBackPSWModule_ProvideGetBackPSWModelFactory(module, modelProvider);
	}
	
	/**
	 * Calls the module directly, with no provider and no null check.
	 */
	public static GetBackPSWContract.Model proxyProvideGetBackPSWModel(GetBackPSWModule instance, GetBackPSWModel model) {
		return instance.provideGetBackPSWModel(model);
	}
}
