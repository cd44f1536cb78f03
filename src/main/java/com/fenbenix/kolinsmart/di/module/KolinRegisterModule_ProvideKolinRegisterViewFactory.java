/*
 * Returns the register View held by the module on every get(), rejecting a null reference;
 * create() builds the factory from a module and the static proxy reads the View directly without
 * that rejection.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinRegisterModule_ProvideKolinRegisterViewFactory implements Factory<KolinRegisterContract.View> {
	private final KolinRegisterModule module;
	
	public KolinRegisterModule_ProvideKolinRegisterViewFactory(KolinRegisterModule module) {
		this.module = module;
	}
	
	@Override
	public KolinRegisterContract.View get() {
		// The same module instance is read each time, so repeated calls return the same View
		// object.
		return Preconditions.checkNotNull(module.provideKolinRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinRegisterContract.View> create(KolinRegisterModule module) {
		return new KolinRegisterModule_ProvideKolinRegisterViewFactory(module);
	}
	
	/**
	 * No null check here, unlike get().
	 */
	public static KolinRegisterContract.View proxyProvideKolinRegisterView(KolinRegisterModule instance) {
		return instance.provideKolinRegisterView();
	}
}
