/*
 * Supplies the scene Model binding on demand: get() asks the provider for a concrete Model, routes
 * it through the module's bind method and returns it as the contract interface after a null check.
 * create() constructs the factory and the static proxy calls the module directly.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
import com.fenbenix.kolinsmart.mvp.model.SceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneModule_ProvideSceneModelFactory implements Factory<SceneContract.Model> {
	private final SceneModule module;
	private final Provider<SceneModel> modelProvider;
	
	public SceneModule_ProvideSceneModelFactory(SceneModule module, Provider<SceneModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public SceneContract.Model get() {
		// Null from the module results in NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SceneContract.Model> create(SceneModule module, Provider<SceneModel> modelProvider) {
		return new SceneModule_ProvideSceneModelFactory(module, modelProvider);
	}
	
	public static SceneContract.Model proxyProvideSceneModel(SceneModule instance, SceneModel model) {
		return instance.provideSceneModel(model);
	}
}
