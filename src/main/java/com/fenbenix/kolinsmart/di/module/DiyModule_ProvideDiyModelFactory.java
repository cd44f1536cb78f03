/*
 * Turns DiyModule's model binding into a Factory: get() pulls a DiyModel from modelProvider,
 * passes it to provideDiyModel, which returns it unchanged, and checks the result for null.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.fenbenix.kolinsmart.mvp.model.DiyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiyModule_ProvideDiyModelFactory implements Factory<DiyContract.Model> {
	private final DiyModule module;
	private final Provider<DiyModel> modelProvider;
	
	public DiyModule_ProvideDiyModelFactory(DiyModule module, Provider<DiyModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public DiyContract.Model get() {
		// The provider is consulted on every call because this class keeps no instance of its own.
		return Preconditions.checkNotNull(module.provideDiyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<DiyContract.Model> create(DiyModule module, Provider<DiyModel> modelProvider) {
		return new DiyModule_ProvideDiyModelFactory(module, modelProvider);
	}
	
	/**
	 * Same binding, minus the provider and the null check.
	 */
	public static DiyContract.Model proxyProvideDiyModel(DiyModule instance, DiyModel model) {
		return instance.provideDiyModel(model);
	}
}
