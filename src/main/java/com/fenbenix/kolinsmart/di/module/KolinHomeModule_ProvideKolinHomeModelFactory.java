/*
 * Supplies the home Model binding: each get() takes whatever the concrete-Model provider returns,
 * sends it through the module's bind method and returns it as the contract type, refusing a null
 * result. create() constructs the factory from a module and provider; the static proxy skips both
 * the provider and the null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;
import com.fenbenix.kolinsmart.mvp.model.KolinHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinHomeModule_ProvideKolinHomeModelFactory implements Factory<KolinHomeContract.Model> {
	private final KolinHomeModule module;
	private final Provider<KolinHomeModel> modelProvider;
	
	public KolinHomeModule_ProvideKolinHomeModelFactory(KolinHomeModule module, Provider<KolinHomeModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinHomeContract.Model get() {
		// Order matters only in that the provider must yield a Model before the module method can
		// be called; a null result throws NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.provideKolinHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinHomeContract.Model> create(KolinHomeModule module, Provider<KolinHomeModel> modelProvider) {
		return new KolinHomeModule_ProvideKolinHomeModelFactory(module, modelProvider);
	}
	
	public static KolinHomeContract.Model proxyProvideKolinHomeModel(KolinHomeModule instance, KolinHomeModel model) {
		return instance.provideKolinHomeModel(model);
	}
}
