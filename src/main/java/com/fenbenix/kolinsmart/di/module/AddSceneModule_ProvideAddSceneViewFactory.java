/*
 * Wraps AddSceneModule's view binding as a Provider whose get() asks the module for the view on
 * every call and refuses null.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSceneModule_ProvideAddSceneViewFactory implements Factory<AddSceneContract.View> {
	private final AddSceneModule module;
	
	public AddSceneModule_ProvideAddSceneViewFactory(AddSceneModule module) {
		this.module = module;
	}
	
	@Override
	public AddSceneContract.View get() {
		// Preconditions.checkNotNull throws NullPointerException with this message when the module
		// returns null, so a missing view fails at injection time.
		return Preconditions.checkNotNull(module.provideAddSceneView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddSceneContract.View> create(AddSceneModule module) {
		return new AddSceneModule_ProvideAddSceneViewFactory(module);
	}
	
	public static AddSceneContract.View proxyProvideAddSceneView(AddSceneModule instance) {
		return instance.provideAddSceneView();
	}
}
