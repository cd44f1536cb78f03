/*
 * Supplies HomeContract.Model by taking a HomeModel from modelProvider and returning it through
 * HomeModule.provideHomeModel, which passes it back unchanged.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.HomeContract;
import com.fenbenix.kolinsmart.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
	private final HomeModule module;
	private final Provider<HomeModel> modelProvider;
	
	public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public HomeContract.Model get() {
		// The provider is queried on every call; a null from it is not caught by the module and
		// throws NullPointerException here.
		return Preconditions.checkNotNull(module.provideHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<HomeContract.Model> create(HomeModule module, Provider<HomeModel> modelProvider) {
		return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
	}
	
	/**
	 * Same binding without the provider or the null check.
	 */
	public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
		return instance.provideHomeModel(model);
	}
}
