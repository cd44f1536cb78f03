/*
 * Creates the remote Model binding when asked: get() fetches a concrete Model from the provider,
 * passes it through the module's bind method and returns it as the contract type, failing on null.
 * create() makes a factory from a module and provider, and the static proxy invokes the module
 * method with a caller-supplied Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRemoteContract;
import com.fenbenix.kolinsmart.mvp.model.KolinRemoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinRemoteModule_ProvideKolinRemoteModelFactory implements Factory<KolinRemoteContract.Model> {
	private final KolinRemoteModule module;
	private final Provider<KolinRemoteModel> modelProvider;
	
	public KolinRemoteModule_ProvideKolinRemoteModelFactory(KolinRemoteModule module, Provider<KolinRemoteModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinRemoteContract.Model get() {
		// Throws NullPointerException with this message if the module hands back null.
		return Preconditions.checkNotNull(module.provideKolinRemoteModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinRemoteContract.Model> create(KolinRemoteModule module, Provider<KolinRemoteModel> modelProvider) {
		return new KolinRemoteModule_ProvideKolinRemoteModelFactory(module, modelProvider);
	}
	
	/**
	 * Skips the null check that get() applies.
	 */
	public static KolinRemoteContract.Model proxyProvideKolinRemoteModel(KolinRemoteModule instance, KolinRemoteModel model) {
		return instance.provideKolinRemoteModel(model);
	}
}
