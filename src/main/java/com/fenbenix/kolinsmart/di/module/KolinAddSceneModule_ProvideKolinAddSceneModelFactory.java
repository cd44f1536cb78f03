/*
 * Builds KolinAddSceneContract.Model: get() fetches a KolinAddSceneModel from modelProvider,
 * passes it to KolinAddSceneModule.provideKolinAddSceneModel, and returns that same object after
 * checking it is not null.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.fenbenix.kolinsmart.mvp.model.KolinAddSceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinAddSceneModule_ProvideKolinAddSceneModelFactory implements Factory<KolinAddSceneContract.Model> {
	private final KolinAddSceneModule module;
	private final Provider<KolinAddSceneModel> modelProvider;
	
	public KolinAddSceneModule_ProvideKolinAddSceneModelFactory(KolinAddSceneModule module, Provider<KolinAddSceneModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinAddSceneContract.Model get() {
		// This class keeps nothing between calls, so each get() reaches the provider again; since
		// the module returns its argument, only the provider can produce the null that
		// checkNotNull turns into NullPointerException.
		return Preconditions.checkNotNull(module.provideKolinAddSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinAddSceneContract.Model> create(KolinAddSceneModule module, Provider<KolinAddSceneModel> modelProvider) {
		return new KolinAddSceneModule_ProvideKolinAddSceneModelFactory(module, modelProvider);
	}
	
	/**
	 * No provider lookup, no null check.
	 */
	public static KolinAddSceneContract.Model proxyProvideKolinAddSceneModel(KolinAddSceneModule instance, KolinAddSceneModel model) {
		return instance.provideKolinAddSceneModel(model);
	}
}
