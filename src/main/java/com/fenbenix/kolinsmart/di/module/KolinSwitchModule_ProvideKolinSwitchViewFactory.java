/*
 * Returns the switch View captured by the module on each get(), throwing when that reference is
 * null; create() builds a factory around a module and the static proxy reads the View without
 * checking.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinSwitchModule_ProvideKolinSwitchViewFactory implements Factory<KolinSwitchContract.View> {
	private final KolinSwitchModule module;
	
	public KolinSwitchModule_ProvideKolinSwitchViewFactory(KolinSwitchModule module) {
		this.module = module;
	}
	
	@Override
	public KolinSwitchContract.View get() {
		// Reads the same module field each time, so repeated calls share one View object.
		return Preconditions.checkNotNull(module.provideKolinSwitchView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinSwitchContract.View> create(KolinSwitchModule module) {
		return new KolinSwitchModule_ProvideKolinSwitchViewFactory(module);
	}
	
	public static KolinSwitchContract.View proxyProvideKolinSwitchView(KolinSwitchModule instance) {
		return instance.provideKolinSwitchView();
	}
}
