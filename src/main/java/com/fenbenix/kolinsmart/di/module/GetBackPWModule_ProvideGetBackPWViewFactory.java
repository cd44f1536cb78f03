/*
 * Exposes GetBackPWModule's stored view as a Provider; get() goes to the module each time and
 * receives that one constructor argument.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBackPWModule_ProvideGetBackPWViewFactory implements Factory<GetBackPWContract.View> {
	private final GetBackPWModule module;
	
	public GetBackPWModule_ProvideGetBackPWViewFactory(GetBackPWModule module) {
		this.module = module;
	}
	
	@Override
	public GetBackPWContract.View get() {
		// NullPointerException with this message is thrown when the module was built with a null
		// view.
		return Preconditions.checkNotNull(module.provideGetBackPWView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<GetBackPWContract.View> create(GetBackPWModule module) {
		return new GetBackPWModule_ProvideGetBackPWViewFactory(module);
	}
	
	/**
	 * No null check on this path.
	 */
	public static GetBackPWContract.View proxyProvideGetBackPWView(GetBackPWModule instance) {
		return instance.provideGetBackPWView();
	}
}
