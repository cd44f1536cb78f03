/*
 * Produces KolinCoffeeSettingsContract.Model: get() pulls a KolinCoffeeSettingsModel from
 * modelProvider, hands it to KolinCoffeeSettingsModule.provideKolinCoffeeSettingsModel, and
 * returns that same object once it passes a non-null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeSettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsModelFactory implements Factory<KolinCoffeeSettingsContract.Model> {
	private final KolinCoffeeSettingsModule module;
	private final Provider<KolinCoffeeSettingsModel> modelProvider;
	
	public KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsModelFactory(KolinCoffeeSettingsModule module, Provider<KolinCoffeeSettingsModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinCoffeeSettingsContract.Model get() {
		// No instance is cached here, so every call goes back to the provider; the module returns
		// its argument as-is, so a null can only come from the provider, and checkNotNull then
		// throws NullPointerException.
		return Preconditions.checkNotNull(module.provideKolinCoffeeSettingsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCoffeeSettingsContract.Model> create(KolinCoffeeSettingsModule module, Provider<KolinCoffeeSettingsModel> modelProvider) {
		return new KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsModelFactory(module, modelProvider);
	}
	
	/**
	 * Direct module call with no provider and no null check.
	 */
	public static KolinCoffeeSettingsContract.Model proxyProvideKolinCoffeeSettingsModel(KolinCoffeeSettingsModule instance, KolinCoffeeSettingsModel model) {
		return instance.provideKolinCoffeeSettingsModel(model);
	}
}
