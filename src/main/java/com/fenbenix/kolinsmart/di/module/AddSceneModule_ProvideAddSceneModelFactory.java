/*
 * Adapts AddSceneModule's model binding to a Provider: each get() first pulls an AddSceneModel
 * from modelProvider, hands it to provideAddSceneModel, and rejects a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.fenbenix.kolinsmart.mvp.model.AddSceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSceneModule_ProvideAddSceneModelFactory implements Factory<AddSceneContract.Model> {
	private final AddSceneModule module;
	private final Provider<AddSceneModel> modelProvider;
	
	public AddSceneModule_ProvideAddSceneModelFactory(AddSceneModule module, Provider<AddSceneModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public AddSceneContract.Model get() {
		// This class caches nothing, so every call reaches both the provider and the module; a
		// null return throws NullPointerException with the quoted message.
		return Preconditions.checkNotNull(module.provideAddSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddSceneContract.Model> create(AddSceneModule module, Provider<AddSceneModel> modelProvider) {
		return new AddSceneModule_ProvideAddSceneModelFactory(module, modelProvider);
	}
	
	/**
	 * Calls the module directly with a model the caller already holds, skipping the provider and
	 * the null check.
	 */
	public static AddSceneContract.Model proxyProvideAddSceneModel(AddSceneModule instance, AddSceneModel model) {
		return instance.provideAddSceneModel(model);
	}
}
