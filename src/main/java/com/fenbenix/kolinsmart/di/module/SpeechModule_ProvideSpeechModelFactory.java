/*
 * Supplies the SpeechContract.Model binding. get() takes a SpeechModel from modelProvider and
 * hands it to SpeechModule.provideSpeechModel, which returns that same object, so the Model is the
 * SpeechModel instance itself. A null result throws NullPointerException, and the static proxy
 * skips that check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.fenbenix.kolinsmart.mvp.model.SpeechModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeechModule_ProvideSpeechModelFactory implements Factory<SpeechContract.Model> {
	private final SpeechModule module;
	private final Provider<SpeechModel> modelProvider;
	
	public SpeechModule_ProvideSpeechModelFactory(SpeechModule module, Provider<SpeechModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public SpeechContract.Model get() {
		// modelProvider.get() runs on every call. Whether the same SpeechModel comes back each
		// time depends on that provider, not on this class.
		return Preconditions.checkNotNull(module.provideSpeechModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<SpeechContract.Model> create(SpeechModule module, Provider<SpeechModel> modelProvider) {
		return new SpeechModule_ProvideSpeechModelFactory(module, modelProvider);
	}
	
	public static SpeechContract.Model proxyProvideSpeechModel(SpeechModule instance, SpeechModel model) {
		return instance.provideSpeechModel(model);
	}
}
