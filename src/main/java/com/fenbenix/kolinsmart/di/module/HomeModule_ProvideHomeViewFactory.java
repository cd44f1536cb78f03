/*
 * Provider for HomeContract.View that returns, on every get(), the view object handed to
 * HomeModule's constructor.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
	private final HomeModule module;
	
	public HomeModule_ProvideHomeViewFactory(HomeModule module) {
		this.module = module;
	}
	
	@Override
	public HomeContract.View get() {
		// Rejects a null view with NullPointerException instead of injecting it, so a module built
		// with null fails at injection time.
		return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<HomeContract.View> create(HomeModule module) {
		return new HomeModule_ProvideHomeViewFactory(module);
	}
	
	/**
	 * Direct call, no null check.
	 */
	public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
		return instance.provideHomeView();
	}
}
