/*
 * Provides the register Model binding on request: get() fetches a concrete Model from the
 * provider, runs it through the module's bind method and returns it as the contract interface once
 * confirmed non-null. create() builds a factory; the static proxy calls the module directly
 * without the check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;
import com.fenbenix.kolinsmart.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
	private final RegisterModule module;
	private final Provider<RegisterModel> modelProvider;
	
	public RegisterModule_ProvideRegisterModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public RegisterContract.Model get() {
		// Null from the module becomes NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.provideRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<RegisterContract.Model> create(RegisterModule module, Provider<RegisterModel> modelProvider) {
		return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
	}
	
	public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance, RegisterModel model) {
		return instance.provideRegisterModel(model);
	}
}
