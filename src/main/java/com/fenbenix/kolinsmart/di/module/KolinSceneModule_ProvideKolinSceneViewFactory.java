/*
 * Serves the scene View held by the module, checking on each get() that it is present; create()
 * builds the factory and the static proxy returns the View without that check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinSceneModule_ProvideKolinSceneViewFactory implements Factory<KolinSceneContract.View> {
	private final KolinSceneModule module;
	
	public KolinSceneModule_ProvideKolinSceneViewFactory(KolinSceneModule module) {
		this.module = module;
	}
	
	@Override
	public KolinSceneContract.View get() {
		// Throws NullPointerException with this message when the module holds a null View.
		return Preconditions.checkNotNull(module.provideKolinSceneView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinSceneContract.View> create(KolinSceneModule module) {
		return new KolinSceneModule_ProvideKolinSceneViewFactory(module);
	}
	
	public static KolinSceneContract.View proxyProvideKolinSceneView(KolinSceneModule instance) {
		return instance.provideKolinSceneView();
	}
}
