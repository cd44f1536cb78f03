/*
 * Returns the remote View stored in the module whenever get() is called, throwing if it is null;
 * create() wraps a module in a new factory and the static proxy returns the stored View unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.KolinRemoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KolinRemoteModule_ProvideKolinRemoteViewFactory implements Factory<KolinRemoteContract.View> {
	private final KolinRemoteModule module;
	
	public KolinRemoteModule_ProvideKolinRemoteViewFactory(KolinRemoteModule module) {
		this.module = module;
	}
	
	@Override
	public KolinRemoteContract.View get() {
		// Every call reads the same module field, so all callers receive one View object.
		return Preconditions.checkNotNull(module.provideKolinRemoteView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<KolinRemoteContract.View> create(KolinRemoteModule module) {
		return new KolinRemoteModule_ProvideKolinRemoteViewFactory(module);
	}
	
	public static KolinRemoteContract.View proxyProvideKolinRemoteView(KolinRemoteModule instance) {
		return instance.provideKolinRemoteView();
	}
}
