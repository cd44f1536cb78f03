/*
 * Returns the user View stored in the module on every get(), failing on null; create() builds the
 * factory and the static proxy returns the stored View unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinUserModule_ProvideKolinUserViewFactory implements Factory<KolinUserContract.View> {
	private final KolinUserModule module;
	
	public KolinUserModule_ProvideKolinUserViewFactory(KolinUserModule module) {
		this.module = module;
	}
	
	@Override
	public KolinUserContract.View get() {
		// Throws NullPointerException with this message if the module was given a null View.
		return Preconditions.checkNotNull(module.provideKolinUserView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinUserContract.View> create(KolinUserModule module) {
		return new KolinUserModule_ProvideKolinUserViewFactory(module);
	}
	
	public static KolinUserContract.View proxyProvideKolinUserView(KolinUserModule instance) {
		return instance.provideKolinUserView();
	}
}
