/*
 * Produces the scene Model binding on request: get() obtains a concrete Model from the provider,
 * runs it through the module's bind method and returns it as the contract interface once checked
 * for null. create() builds a factory; the static proxy calls the module directly and omits the
 * provider and the check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.fenbenix.kolinsmart.mvp.model.KolinSceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinSceneModule_ProvideKolinSceneModelFactory implements Factory<KolinSceneContract.Model> {
	private final KolinSceneModule module;
	private final Provider<KolinSceneModel> modelProvider;
	
	public KolinSceneModule_ProvideKolinSceneModelFactory(KolinSceneModule module, Provider<KolinSceneModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinSceneContract.Model get() {
		// A null result becomes NullPointerException with this message, since the binding is not
		// marked nullable.
		return Preconditions.checkNotNull(module.provideKolinSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinSceneContract.Model> create(KolinSceneModule module, Provider<KolinSceneModel> modelProvider) {
		return new KolinSceneModule_ProvideKolinSceneModelFactory(module, modelProvider);
	}
	
	public static KolinSceneContract.Model proxyProvideKolinSceneModel(KolinSceneModule instance, KolinSceneModel model) {
		return instance.provideKolinSceneModel(model);
	}
}
