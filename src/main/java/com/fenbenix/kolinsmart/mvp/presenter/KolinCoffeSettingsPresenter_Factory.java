/*
 * Dagger factory that holds one provider for each constructor argument of
 * KolinCoffeSettingsPresenter and builds the presenter from them.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinCoffeSettingsPresenter_Factory implements Factory<KolinCoffeSettingsPresenter> {
	/**
	 * The six providers follow the presenter constructor's parameter order: model, view, error
	 * handler, application, image loader and app manager.
	 */
	private final Provider<KolinCoffeeSettingsContract.Model> modelProvider;

	private final Provider<KolinCoffeeSettingsContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<ImageLoader> imageLoaderProvider;

	private final Provider<AppManager> appManagerProvider;

	public KolinCoffeSettingsPresenter_Factory(
			Provider<KolinCoffeeSettingsContract.Model> modelProvider,
			Provider<KolinCoffeeSettingsContract.View> rootViewProvider, 
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<ImageLoader> imageLoaderProvider,
			Provider<AppManager> appManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.handlerProvider = handlerProvider;
		this.applicationProvider = applicationProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.appManagerProvider = appManagerProvider;
	}

	/**
	 * Each call pulls a value from every provider and returns a new presenter; this factory caches
	 * nothing.
	 */
	@Override
	public KolinCoffeSettingsPresenter get() {
		return new KolinCoffeSettingsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
	}

	/**
	 * Static helper that wraps the constructor and returns the result typed as the Dagger Factory
	 * interface.
	 */
	public static Factory<KolinCoffeSettingsPresenter> create(Provider<KolinCoffeeSettingsContract.Model> modelProvider, Provider<KolinCoffeeSettingsContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
		return new KolinCoffeSettingsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
	}
}
