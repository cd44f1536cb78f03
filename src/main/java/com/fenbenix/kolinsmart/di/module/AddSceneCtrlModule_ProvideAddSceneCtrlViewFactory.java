/*
 * Produces the View binding: each get() returns the View held by the given AddSceneCtrlModule.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory implements Factory<AddSceneCtrlContract.View> {
	private final AddSceneCtrlModule module;
	
	public AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory(AddSceneCtrlModule module) {
		this.module = module;
	}
	
	@Override
	public AddSceneCtrlContract.View get() {
		// Throws NullPointerException if the module was built with a null view, since this binding
		// is not @Nullable.
		return Preconditions.checkNotNull(module.provideAddSceneCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddSceneCtrlContract.View> create(AddSceneCtrlModule module) {
		return new AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory(module);
	}
	
	/**
	 * Unlike get(), returns the module's view without the null check.
	 */
	public static AddSceneCtrlContract.View proxyProvideAddSceneCtrlView(AddSceneCtrlModule instance) {
		return instance.provideAddSceneCtrlView();
	}
}
