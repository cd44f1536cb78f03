/*
 * Yields EasyDiyCtrlContract.Model: get() obtains an EasyDiyCtrlModel from modelProvider, gives it
 * to EasyDiyCtrlModule.provideEasyDiyCtrlModel, and returns that same object after a non-null
 * check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.EasyDiyCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory implements Factory<EasyDiyCtrlContract.Model> {
	private final EasyDiyCtrlModule module;
	private final Provider<EasyDiyCtrlModel> modelProvider;
	
	public EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory(EasyDiyCtrlModule module, Provider<EasyDiyCtrlModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public EasyDiyCtrlContract.Model get() {
		// No instance is kept in this class, so every call hits the provider; a null from it
		// reaches checkNotNull unchanged and becomes NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideEasyDiyCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<EasyDiyCtrlContract.Model> create(EasyDiyCtrlModule module, Provider<EasyDiyCtrlModel> modelProvider) {
		return new EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory(module, modelProvider);
	}
	
	/**
	 * Direct module call, with no provider lookup and no null check.
	 */
	public static EasyDiyCtrlContract.Model proxyProvideEasyDiyCtrlModel(EasyDiyCtrlModule instance, EasyDiyCtrlModel model) {
		return instance.provideEasyDiyCtrlModel(model);
	}
}
