/*
 * Wraps EasyDiyCtrlModule's stored view as a Provider; each get() returns that one object because
 * the module method simply hands back its field.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory implements Factory<EasyDiyCtrlContract.View> {
	private final EasyDiyCtrlModule module;
	
	public EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory(EasyDiyCtrlModule module) {
		this.module = module;
	}
	
	@Override
	public EasyDiyCtrlContract.View get() {
		// A module built with a null view fails here with NullPointerException instead of
		// injecting null.
		return Preconditions.checkNotNull(module.provideEasyDiyCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<EasyDiyCtrlContract.View> create(EasyDiyCtrlModule module) {
		return new EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory(module);
	}
	
	/**
	 * No null check on this path.
	 */
	public static EasyDiyCtrlContract.View proxyProvideEasyDiyCtrlView(EasyDiyCtrlModule instance) {
		return instance.provideEasyDiyCtrlView();
	}
}
