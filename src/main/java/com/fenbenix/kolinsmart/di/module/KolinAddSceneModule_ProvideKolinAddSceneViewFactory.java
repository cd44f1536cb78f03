/*
 * Serves KolinAddSceneContract.View from KolinAddSceneModule; the module method returns its
 * constructor-set field, so every get() yields that one object.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinAddSceneModule_ProvideKolinAddSceneViewFactory implements Factory<KolinAddSceneContract.View> {
	private final KolinAddSceneModule module;
	
	public KolinAddSceneModule_ProvideKolinAddSceneViewFactory(KolinAddSceneModule module) {
		this.module = module;
	}
	
	@Override
	public KolinAddSceneContract.View get() {
		// A module created with a null view fails here with NullPointerException and this message
		// rather than injecting null.
		return Preconditions.checkNotNull(module.provideKolinAddSceneView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinAddSceneContract.View> create(KolinAddSceneModule module) {
		return new KolinAddSceneModule_ProvideKolinAddSceneViewFactory(module);
	}
	
	/**
	 * Direct call; the null check is skipped.
	 */
	public static KolinAddSceneContract.View proxyProvideKolinAddSceneView(KolinAddSceneModule instance) {
		return instance.provideKolinAddSceneView();
	}
}
