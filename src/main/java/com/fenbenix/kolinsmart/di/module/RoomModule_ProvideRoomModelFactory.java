/*
 * Produces the room Model binding: get() obtains a concrete Model from the provider, passes it
 * through the module's bind method and returns it as the contract type, failing on null. create()
 * builds the factory and the static proxy calls the module directly.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.model.RoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomModelFactory implements Factory<RoomContract.Model> {
	private final RoomModule module;
	private final Provider<RoomModel> modelProvider;
	
	public RoomModule_ProvideRoomModelFactory(RoomModule module, Provider<RoomModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public RoomContract.Model get() {
		// Null from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideRoomModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<RoomContract.Model> create(RoomModule module, Provider<RoomModel> modelProvider) {
		return new RoomModule_ProvideRoomModelFactory(module, modelProvider);
	}
	
	public static RoomContract.Model proxyProvideRoomModel(RoomModule instance, RoomModel model) {
		return instance.provideRoomModel(model);
	}
}
