/*
 * Supplies the SpeechContract.View binding. get() returns the view SpeechModule received in its
 * constructor and throws NullPointerException if that view was null. The static proxy returns the
 * same view without the check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechModule_ProvideSpeechViewFactory implements Factory<SpeechContract.View> {
	private final SpeechModule module;
	
	public SpeechModule_ProvideSpeechViewFactory(SpeechModule module) {
		this.module = module;
	}
	
	@Override
	public SpeechContract.View get() {
		// A SpeechModule built with a null view fails here, at the first injection, not when it is
		// constructed.
		return Preconditions.checkNotNull(module.provideSpeechView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SpeechContract.View> create(SpeechModule module) {
		return new SpeechModule_ProvideSpeechViewFactory(module);
	}
	
	public static SpeechContract.View proxyProvideSpeechView(SpeechModule instance) {
		return instance.provideSpeechView();
	}
}
