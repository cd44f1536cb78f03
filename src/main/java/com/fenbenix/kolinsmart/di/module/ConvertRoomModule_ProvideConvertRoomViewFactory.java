/*
 * Exposes the View held by ConvertRoomModule as a Provider; since provideConvertRoomView just
 * returns the constructor argument, every get() yields that same object.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvertRoomModule_ProvideConvertRoomViewFactory implements Factory<ConvertRoomContract.View> {
	private final ConvertRoomModule module;
	
	public ConvertRoomModule_ProvideConvertRoomViewFactory(ConvertRoomModule module) {
		this.module = module;
	}
	
	@Override
	public ConvertRoomContract.View get() {
		// If the module was built with a null view, this throws NullPointerException instead of
		// injecting null.
		return Preconditions.checkNotNull(module.provideConvertRoomView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<ConvertRoomContract.View> create(ConvertRoomModule module) {
		return new ConvertRoomModule_ProvideConvertRoomViewFactory(module);
	}
	
	/**
	 * Skips the null check.
	 */
	public static ConvertRoomContract.View proxyProvideConvertRoomView(ConvertRoomModule instance) {
		return instance.provideConvertRoomView();
	}
}
