/*
 * Resolves the register Model binding lazily: get() pulls a concrete instance from the provider,
 * routes it through the module's bind method, and returns it as the contract interface after
 * verifying it is not null. create() is the factory constructor used by callers; the static proxy
 * offers a direct call for an already obtained Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.fenbenix.kolinsmart.mvp.model.KolinRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinRegisterModule_ProvideKolinRegisterModelFactory implements Factory<KolinRegisterContract.Model> {
	private final KolinRegisterModule module;
	private final Provider<KolinRegisterModel> modelProvider;
	
	public KolinRegisterModule_ProvideKolinRegisterModelFactory(KolinRegisterModule module, Provider<KolinRegisterModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinRegisterContract.Model get() {
		// A null from the module is turned into NullPointerException with this message because the
		// binding carries no nullable marker.
		return Preconditions.checkNotNull(module.provideKolinRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinRegisterContract.Model> create(KolinRegisterModule module, Provider<KolinRegisterModel> modelProvider) {
		return new KolinRegisterModule_ProvideKolinRegisterModelFactory(module, modelProvider);
	}
	
	/**
	 * Bypasses the provider and the null check, so a null model argument comes back as null.
	 */
	public static KolinRegisterContract.Model proxyProvideKolinRegisterModel(KolinRegisterModule instance, KolinRegisterModel model) {
		return instance.provideKolinRegisterModel(model);
	}
}
