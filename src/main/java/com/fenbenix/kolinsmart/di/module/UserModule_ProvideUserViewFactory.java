/*
 * Supplies the UserContract.View binding. get() returns the view given to UserModule's constructor
 * and throws NullPointerException when that view is null. The static proxy returns it unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
	private final UserModule module;
	
	public UserModule_ProvideUserViewFactory(UserModule module) {
		this.module = module;
	}
	
	@Override
	public UserContract.View get() {
		// The check runs on every get(), because this factory keeps no copy of the view.
		return Preconditions.checkNotNull(module.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<UserContract.View> create(UserModule module) {
		return new UserModule_ProvideUserViewFactory(module);
	}
	
	public static UserContract.View proxyProvideUserView(UserModule instance) {
		return instance.provideUserView();
	}
}
