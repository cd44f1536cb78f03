/*
 * Provider for KolinCoffeeMakerContract.View; get() asks KolinCoffeeMakerModule on each call, and
 * the module always answers with the view its constructor received.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinCoffeeMakerModule_ProvideKolinCoffeeMakerViewFactory implements Factory<KolinCoffeeMakerContract.View> {
	private final KolinCoffeeMakerModule module;
	
	public KolinCoffeeMakerModule_ProvideKolinCoffeeMakerViewFactory(KolinCoffeeMakerModule module) {
		this.module = module;
	}
	
	@Override
	public KolinCoffeeMakerContract.View get() {
		// If that stored view is null, checkNotNull throws NullPointerException with this message
		// instead of injecting null.
		return Preconditions.checkNotNull(module.provideKolinCoffeeMakerView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCoffeeMakerContract.View> create(KolinCoffeeMakerModule module) {
		return new KolinCoffeeMakerModule_ProvideKolinCoffeeMakerViewFactory(module);
	}
	
	/**
	 * Direct module call that skips the null check.
	 */
	public static KolinCoffeeMakerContract.View proxyProvideKolinCoffeeMakerView(KolinCoffeeMakerModule instance) {
		return instance.provideKolinCoffeeMakerView();
	}
}
