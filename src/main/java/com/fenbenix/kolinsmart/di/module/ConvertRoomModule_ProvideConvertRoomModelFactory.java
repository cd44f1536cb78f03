/*
 * Supplies ConvertRoomContract.Model on demand by fetching a ConvertRoomModel from modelProvider
 * and routing it through ConvertRoomModule.provideConvertRoomModel, which returns the same object
 * typed as the contract.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.fenbenix.kolinsmart.mvp.model.ConvertRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConvertRoomModule_ProvideConvertRoomModelFactory implements Factory<ConvertRoomContract.Model> {
	private final ConvertRoomModule module;
	private final Provider<ConvertRoomModel> modelProvider;
	
	public ConvertRoomModule_ProvideConvertRoomModelFactory(ConvertRoomModule module, Provider<ConvertRoomModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public ConvertRoomContract.Model get() {
		// The provider is asked first and the module adds nothing, so a null can only come from
		// the provider and then triggers NullPointerException here.
		return Preconditions.checkNotNull(module.provideConvertRoomModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<ConvertRoomContract.Model> create(ConvertRoomModule module, Provider<ConvertRoomModel> modelProvider) {
		return new ConvertRoomModule_ProvideConvertRoomModelFactory(module, modelProvider);
	}
	
	/**
	 * Direct call without the provider or the null check.
	 */
	public static ConvertRoomContract.Model proxyProvideConvertRoomModel(ConvertRoomModule instance, ConvertRoomModel model) {
		return instance.provideConvertRoomModel(model);
	}
}
