/*
 * Returns the room View captured by the module on every get(), throwing on null; create() builds
 * the factory and the static proxy reads the View unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomViewFactory implements Factory<RoomContract.View> {
	private final RoomModule module;
	
	public RoomModule_ProvideRoomViewFactory(RoomModule module) {
		this.module = module;
	}
	
	@Override
	public RoomContract.View get() {
		// Throws NullPointerException with this message when the module holds no View.
		return Preconditions.checkNotNull(module.provideRoomView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<RoomContract.View> create(RoomModule module) {
		return new RoomModule_ProvideRoomViewFactory(module);
	}
	
	public static RoomContract.View proxyProvideRoomView(RoomModule instance) {
		return instance.provideRoomView();
	}
}
