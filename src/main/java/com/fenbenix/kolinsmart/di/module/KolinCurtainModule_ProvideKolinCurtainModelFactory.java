/*
 * Builds the curtain Model binding on demand: get() asks the Model provider for a concrete
 * instance, passes it through the module's bind method and returns it typed as the contract
 * interface after a null check. create() is the normal way to obtain a factory, while the static
 * proxy calls the module method directly with a Model the caller already holds.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCurtainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinCurtainModule_ProvideKolinCurtainModelFactory implements Factory<KolinCurtainContract.Model> {
	private final KolinCurtainModule module;
	private final Provider<KolinCurtainModel> modelProvider;
	
	public KolinCurtainModule_ProvideKolinCurtainModelFactory(KolinCurtainModule module, Provider<KolinCurtainModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinCurtainContract.Model get() {
		// The provider is queried on every call, so whether instances repeat depends on that
		// provider; a null from the module raises NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideKolinCurtainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCurtainContract.Model> create(KolinCurtainModule module, Provider<KolinCurtainModel> modelProvider) {
		return new KolinCurtainModule_ProvideKolinCurtainModelFactory(module, modelProvider);
	}
	
	public static KolinCurtainContract.Model proxyProvideKolinCurtainModel(KolinCurtainModule instance, KolinCurtainModel model) {
		return instance.provideKolinCurtainModel(model);
	}
}
