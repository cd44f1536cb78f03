/*
 * Produces GetBackPWContract.Model: get() asks modelProvider for a GetBackPWModel, sends it
 * through GetBackPWModule.provideGetBackPWModel, and null-checks the returned object, which is
 * that same model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.fenbenix.kolinsmart.mvp.model.GetBackPWModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetBackPWModule_ProvideGetBackPWModelFactory implements Factory<GetBackPWContract.Model> {
	private final GetBackPWModule module;
	private final Provider<GetBackPWModel> modelProvider;
	
	public GetBackPWModule_ProvideGetBackPWModelFactory(GetBackPWModule module, Provider<GetBackPWModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public GetBackPWContract.Model get() {
		// With no caching in this class, how many models exist depends on modelProvider; a null
		// from it ends in NullPointerException.
		return Preconditions.checkNotNull(module.provideGetBackPWModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<GetBackPWContract.Model> create(GetBackPWModule module, Provider<GetBackPWModel> modelProvider) {
		return new GetBackPWModule_ProvideGetBackPWModelFactory(module, modelProvider);
	}
	
	/**
	 * Direct module call without the provider or the null check.
	 */
	public static GetBackPWContract.Model proxyProvideGetBackPWModel(GetBackPWModule instance, GetBackPWModel model) {
		return instance.provideGetBackPWModel(model);
	}
}
