/*
 * Hands out the login View held by the module, checking on each get() that it is not null;
 * create() builds the factory and the static proxy skips the check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
	private final LoginModule module;
	
	public LoginModule_ProvideLoginViewFactory(LoginModule module) {
		this.module = module;
	}
	
	@Override
	public LoginContract.View get() {
		// Throws NullPointerException with this message when the stored View is null.
		return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<LoginContract.View> create(LoginModule module) {
		return new LoginModule_ProvideLoginViewFactory(module);
	}
	
	public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
		return instance.provideLoginView();
	}
}
