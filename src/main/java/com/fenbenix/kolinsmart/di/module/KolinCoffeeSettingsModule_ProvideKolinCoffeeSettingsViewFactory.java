/*
 * Wraps KolinCoffeeSettingsModule's view binding as a Provider; since the module method returns
 * its constructor-set field, every get() yields the same object.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory implements Factory<KolinCoffeeSettingsContract.View> {
	private final KolinCoffeeSettingsModule module;
	
	public KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory(KolinCoffeeSettingsModule module) {
		this.module = module;
	}
	
	@Override
	public KolinCoffeeSettingsContract.View get() {
		// A null stored view is turned into NullPointerException with this message, so injection
		// fails instead of passing null on.
		return Preconditions.checkNotNull(module.provideKolinCoffeeSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCoffeeSettingsContract.View> create(KolinCoffeeSettingsModule module) {
		return new KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory(module);
	}
	
	/**
	 * Same lookup without the null check.
	 */
	public static KolinCoffeeSettingsContract.View proxyProvideKolinCoffeeSettingsView(KolinCoffeeSettingsModule instance) {
		return instance.provideKolinCoffeeSettingsView();
	}
}
