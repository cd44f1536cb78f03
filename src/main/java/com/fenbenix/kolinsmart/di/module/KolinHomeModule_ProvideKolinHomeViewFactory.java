/*
 * Hands out the home View that the module captured at construction, checking on each get() that it
 * is not null; create() builds the factory and the static proxy returns the module's View without
 * checking.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinHomeModule_ProvideKolinHomeViewFactory implements Factory<KolinHomeContract.View> {
	private final KolinHomeModule module;
	
	public KolinHomeModule_ProvideKolinHomeViewFactory(KolinHomeModule module) {
		this.module = module;
	}
	
	@Override
	public KolinHomeContract.View get() {
		// Throws NullPointerException with this message when the module was built with a null
		// View.
		return Preconditions.checkNotNull(module.provideKolinHomeView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinHomeContract.View> create(KolinHomeModule module) {
		return new KolinHomeModule_ProvideKolinHomeViewFactory(module);
	}
	
	public static KolinHomeContract.View proxyProvideKolinHomeView(KolinHomeModule instance) {
		return instance.provideKolinHomeView();
	}
}
