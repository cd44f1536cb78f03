/*
 * Supplies the switch Model binding on demand: get() asks the provider for a concrete Model,
 * passes it through the module's bind method and returns it as the contract type after a null
 * check. create() yields a factory for a module and provider; the static proxy calls the module
 * with a Model the caller already has.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.model.KolinSwitchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KolinSwitchModule_ProvideKolinSwitchModelFactory implements Factory<KolinSwitchContract.Model> {
	private final KolinSwitchModule module;
	private final Provider<KolinSwitchModel> modelProvider;
	
	public KolinSwitchModule_ProvideKolinSwitchModelFactory(KolinSwitchModule module, Provider<KolinSwitchModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public KolinSwitchContract.Model get() {
		// Module returning null triggers NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideKolinSwitchModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinSwitchContract.Model> create(KolinSwitchModule module, Provider<KolinSwitchModel> modelProvider) {
		return new KolinSwitchModule_ProvideKolinSwitchModelFactory(module, modelProvider);
	}
	
	/**
	 * Returns whatever the module returns, including null, with no check.
	 */
	public static KolinSwitchContract.Model proxyProvideKolinSwitchModel(KolinSwitchModule instance, KolinSwitchModel model) {
		return instance.provideKolinSwitchModel(model);
	}
}
