/*
 * Supplies the SecurityContract.Model binding. get() takes a SecurityModel from modelProvider,
 * passes it to SecurityModule.provideSecurityModel and rejects a null result. create() builds the
 * factory from a module and a provider, and the static proxy makes the same module call without
 * any null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.fenbenix.kolinsmart.mvp.model.SecurityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideSecurityModelFactory implements Factory<SecurityContract.Model> {
	private final SecurityModule module;
	private final Provider<SecurityModel> modelProvider;
	
	public SecurityModule_ProvideSecurityModelFactory(SecurityModule module, Provider<SecurityModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public SecurityContract.Model get() {
		// Each get() asks modelProvider for a model again, since nothing is cached here. A null
		// from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideSecurityModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SecurityContract.Model> create(SecurityModule module, Provider<SecurityModel> modelProvider) {
		return new SecurityModule_ProvideSecurityModelFactory(module, modelProvider);
	}
	
	public static SecurityContract.Model proxyProvideSecurityModel(SecurityModule instance, SecurityModel model) {
		return instance.provideSecurityModel(model);
	}
}
