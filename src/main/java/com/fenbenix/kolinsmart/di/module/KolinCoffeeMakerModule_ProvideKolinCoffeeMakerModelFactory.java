/*
 * Supplies KolinCoffeeMakerContract.Model: get() obtains a KolinCoffeeMakerModel from
 * modelProvider, runs it through KolinCoffeeMakerModule.provideKolinCoffeeMakerModel, which
 * returns it unchanged, and null-checks the result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeMakerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinCoffeeMakerModule_ProvideKolinCoffeeMakerModelFactory implements Factory<KolinCoffeeMakerContract.Model> {
	private final KolinCoffeeMakerModule module;
	private final Provider<KolinCoffeeMakerModel> modelProvider;
	
	public KolinCoffeeMakerModule_ProvideKolinCoffeeMakerModelFactory(KolinCoffeeMakerModule module, Provider<KolinCoffeeMakerModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinCoffeeMakerContract.Model get() {
		// The provider is called before the module on every get(), because this class stores no
		// instance; whether callers share one model therefore depends on modelProvider. A null
		// from it throws NullPointerException.
		return Preconditions.checkNotNull(module.provideKolinCoffeeMakerModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCoffeeMakerContract.Model> create(KolinCoffeeMakerModule module, Provider<KolinCoffeeMakerModel> modelProvider) {
		return new KolinCoffeeMakerModule_ProvideKolinCoffeeMakerModelFactory(module, modelProvider);
	}
	
	/**
	 * Calls the module directly, with neither provider nor null check.
	 */
	public static KolinCoffeeMakerContract.Model proxyProvideKolinCoffeeMakerModel(KolinCoffeeMakerModule instance, KolinCoffeeMakerModel model) {
		return instance.provideKolinCoffeeMakerModel(model);
	}
}
