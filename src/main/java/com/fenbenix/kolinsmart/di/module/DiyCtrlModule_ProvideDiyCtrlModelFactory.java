/*
 * Produces DiyCtrlContract.Model by taking a DiyCtrlModel from modelProvider and passing it
 * through DiyCtrlModule.provideDiyCtrlModel, which hands the same object back.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.DiyCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiyCtrlModule_ProvideDiyCtrlModelFactory implements Factory<DiyCtrlContract.Model> {
	private final DiyCtrlModule module;
	private final Provider<DiyCtrlModel> modelProvider;
	
	public DiyCtrlModule_ProvideDiyCtrlModelFactory(DiyCtrlModule module, Provider<DiyCtrlModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public DiyCtrlContract.Model get() {
		// Nothing is cached in this class, so each call asks the provider again; whether that
		// yields a fresh model depends on that provider. A null result raises
		// NullPointerException.
		return Preconditions.checkNotNull(module.provideDiyCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<DiyCtrlContract.Model> create(DiyCtrlModule module, Provider<DiyCtrlModel> modelProvider) {
		return new DiyCtrlModule_ProvideDiyCtrlModelFactory(module, modelProvider);
	}
	
	/**
	 * Bypasses both the provider and the null check.
	 */
	public static DiyCtrlContract.Model proxyProvideDiyCtrlModel(DiyCtrlModule instance, DiyCtrlModel model) {
		return instance.provideDiyCtrlModel(model);
	}
}
