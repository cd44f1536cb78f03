/*
 * Returns the register View stored in the module on each get(), rejecting a null reference;
 * create() wraps a module in a factory and the static proxy returns the View without rejection.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
	private final RegisterModule module;
	
	public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
		this.module = module;
	}
	
	@Override
	public RegisterContract.View get() {
		// Throws NullPointerException with this message if the module holds a null View.
		return Preconditions.checkNotNull(module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<RegisterContract.View> create(RegisterModule module) {
		return new RegisterModule_ProvideRegisterViewFactory(module);
	}
	
	public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
		return instance.provideRegisterView();
	}
}
