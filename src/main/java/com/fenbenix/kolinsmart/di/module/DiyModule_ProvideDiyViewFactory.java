/*
 * Provider for DiyContract.View that reads DiyModule's stored view on each get(), so all callers
 * receive the object passed to that module's constructor.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiyModule_ProvideDiyViewFactory implements Factory<DiyContract.View> {
	private final DiyModule module;
	
	public DiyModule_ProvideDiyViewFactory(DiyModule module) {
		this.module = module;
	}
	
	@Override
	public DiyContract.View get() {
		// Throws NullPointerException rather than handing out a null view.
		return Preconditions.checkNotNull(module.provideDiyView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<DiyContract.View> create(DiyModule module) {
		return new DiyModule_ProvideDiyViewFactory(module);
	}
	
	/**
	 * Unchecked direct call.
	 */
	public static DiyContract.View proxyProvideDiyView(DiyModule instance) {
		return instance.provideDiyView();
	}
}
