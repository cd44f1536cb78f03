/*
 * Serves the view that DiyCtrlModule was constructed with; get() asks the module each time and the
 * module returns its one stored field.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiyCtrlModule_ProvideDiyCtrlViewFactory implements Factory<DiyCtrlContract.View> {
	private final DiyCtrlModule module;
	
	public DiyCtrlModule_ProvideDiyCtrlViewFactory(DiyCtrlModule module) {
		this.module = module;
	}
	
	@Override
	public DiyCtrlContract.View get() {
		// A null view stored in the module surfaces here as NullPointerException with this
		// message.
		return Preconditions.checkNotNull(module.provideDiyCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<DiyCtrlContract.View> create(DiyCtrlModule module) {
		return new DiyCtrlModule_ProvideDiyCtrlViewFactory(module);
	}
	
	public static DiyCtrlContract.View proxyProvideDiyCtrlView(DiyCtrlModule instance) {
		return instance.provideDiyCtrlView();
	}
}
