/*
 * Serves the scene View held by the module, checking on each get() that it is not null; create()
 * builds the factory and the static proxy returns the View without checking.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneModule_ProvideSceneViewFactory implements Factory<SceneContract.View> {
	private final SceneModule module;
	
	public SceneModule_ProvideSceneViewFactory(SceneModule module) {
		this.module = module;
	}
	
	@Override
	public SceneContract.View get() {
		// Throws NullPointerException with this message if the module stores a null View.
		return Preconditions.checkNotNull(module.provideSceneView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SceneContract.View> create(SceneModule module) {
		return new SceneModule_ProvideSceneViewFactory(module);
	}
	
	public static SceneContract.View proxyProvideSceneView(SceneModule instance) {
		return instance.provideSceneView();
	}
}
