/*
 * Returns the View stored in the module each time get() runs, failing fast with
 * NullPointerException if that stored reference is null; create() wraps a module in a new factory
 * and the static proxy reads the module without any check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinCurtainModule_ProvideKolinCurtainViewFactory implements Factory<KolinCurtainContract.View> {
	private final KolinCurtainModule module;
	
	public KolinCurtainModule_ProvideKolinCurtainViewFactory(KolinCurtainModule module) {
		this.module = module;
	}
	
	@Override
	public KolinCurtainContract.View get() {
		return Preconditions.checkNotNull(module.provideKolinCurtainView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinCurtainContract.View> create(KolinCurtainModule module) {
		return new KolinCurtainModule_ProvideKolinCurtainViewFactory(module);
	}
	
	/**
	 * Unlike get(), this path returns null unchanged when the module holds no View.
	 */
	public static KolinCurtainContract.View proxyProvideKolinCurtainView(KolinCurtainModule instance) {
		return instance.provideKolinCurtainView();
	}
}
