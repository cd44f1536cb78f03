/*
 * Produces the Model binding by asking modelProvider for an AddSceneCtrlModel and passing it
 * through the module's provide method, which returns it unchanged.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.AddSceneCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory implements Factory<AddSceneCtrlContract.Model> {
	private final AddSceneCtrlModule module;
	private final Provider<AddSceneCtrlModel> modelProvider;
	
	public AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory(AddSceneCtrlModule module, Provider<AddSceneCtrlModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddSceneCtrlContract.Model get() {
		// modelProvider.get() runs on every call, so any reuse comes from the provider passed in
		// or a DoubleCheck wrapper around this factory. A null result throws NullPointerException
		// with this message.
		return Preconditions.checkNotNull(module.provideAddSceneCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddSceneCtrlContract.Model> create(AddSceneCtrlModule module, Provider<AddSceneCtrlModel> modelProvider) {
		return new AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory(module, modelProvider);
	}
	
	/**
	 * Calls the provide method directly with a ready model, skipping the null check that get()
	 * applies.
	 */
	public static AddSceneCtrlContract.Model proxyProvideAddSceneCtrlModel(AddSceneCtrlModule instance, AddSceneCtrlModel model) {
		return instance.provideAddSceneCtrlModel(model);
	}
}
