/*
 * Supplies the SecurityContract.View binding. get() asks SecurityModule.provideSecurityView for
 * the view and throws NullPointerException if it is null. create() wraps a module in the factory,
 * and the static proxy calls the module directly without that check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecurityViewFactory implements Factory<SecurityContract.View> {
	private final SecurityModule module;
	
	public SecurityModule_ProvideSecurityViewFactory(SecurityModule module) {
		this.module = module;
	}
	
	@Override
	public SecurityContract.View get() {
		// Nothing is kept between calls, so each get() asks the module again.
		return Preconditions.checkNotNull(module.provideSecurityView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SecurityContract.View> create(SecurityModule module) {
		return new SecurityModule_ProvideSecurityViewFactory(module);
	}
	
	public static SecurityContract.View proxyProvideSecurityView(SecurityModule instance) {
		return instance.provideSecurityView();
	}
}
