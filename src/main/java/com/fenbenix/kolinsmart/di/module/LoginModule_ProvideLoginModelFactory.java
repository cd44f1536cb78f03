/*
 * Builds the login Model binding lazily: get() pulls a concrete Model from the provider, passes it
 * through the module's bind method and returns it as the contract type after a null check.
 * create() makes the factory; the static proxy invokes the module with a ready Model.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
	private final LoginModule module;
	private final Provider<LoginModel> modelProvider;
	
	public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public LoginContract.Model get() {
		// A null from the module raises NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideLoginModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<LoginContract.Model> create(LoginModule module, Provider<LoginModel> modelProvider) {
		return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
	}
	
	public static LoginContract.Model proxyProvideLoginModel(LoginModule instance, LoginModel model) {
		return instance.provideLoginModel(model);
	}
}
