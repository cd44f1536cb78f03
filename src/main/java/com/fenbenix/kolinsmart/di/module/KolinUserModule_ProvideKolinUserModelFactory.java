/*
 * Resolves the user Model binding: get() takes a concrete Model from the provider, routes it
 * through the module's bind method and returns it as the contract interface, rejecting null.
 * create() constructs the factory; the static proxy calls the module directly, skipping the
 * provider and the check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.mvp.model.KolinUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinUserModule_ProvideKolinUserModelFactory implements Factory<KolinUserContract.Model> {
	private final KolinUserModule module;
	private final Provider<KolinUserModel> modelProvider;
	
	public KolinUserModule_ProvideKolinUserModelFactory(KolinUserModule module, Provider<KolinUserModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinUserContract.Model get() {
		// The provider decides whether each call sees a new or repeated instance; a null from the
		// module throws NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideKolinUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinUserContract.Model> create(KolinUserModule module, Provider<KolinUserModel> modelProvider) {
		return new KolinUserModule_ProvideKolinUserModelFactory(module, modelProvider);
	}
	
	public static KolinUserContract.Model proxyProvideKolinUserModel(KolinUserModule instance, KolinUserModel model) {
		return instance.provideKolinUserModel(model);
	}
}
