/*
 * Provider for GetBackPSWContract.View; get() reads the module's view field on each call, so every
 * caller gets the object given to GetBackPSWModule's constructor.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBackPSWModule_ProvideGetBackPSWViewFactory implements Factory<GetBackPSWContract.View> {
	private final GetBackPSWModule module;
	
	public GetBackPSWModule_ProvideGetBackPSWViewFactory(GetBackPSWModule module) {
		this.module = module;
	}
	
	@Override
	public GetBackPSWContract.View get() {
		// A null stored in the module raises NullPointerException here with the quoted message.
		return Preconditions.checkNotNull(module.provideGetBackPSWView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<GetBackPSWContract.View> create(GetBackPSWModule module) {
		return new GetBackPSWModule_ProvideGetBackPSWViewFactory(module);
	}
	
	/**
	 * Skips the null check.
	 */
	public static GetBackPSWContract.View proxyProvideGetBackPSWView(GetBackPSWModule instance) {
		return instance.provideGetBackPSWView();
	}
}
