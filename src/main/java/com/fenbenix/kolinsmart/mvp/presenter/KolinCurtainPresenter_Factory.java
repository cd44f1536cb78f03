/*
 * Dagger factory that holds one provider for each constructor argument of KolinCurtainPresenter
 * and builds the presenter from them.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinCurtainPresenter_Factory implements Factory<KolinCurtainPresenter> {
	/**
	 * The six providers follow the presenter constructor's parameter order: model, view, error
	 * handler, application, image loader and app manager.
	 */
	private final Provider<KolinCurtainContract.Model> modelProvider;

	private final Provider<KolinCurtainContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<ImageLoader> imageLoaderProvider;

	private final Provider<AppManager> appManagerProvider;

	public KolinCurtainPresenter_Factory(
			Provider<KolinCurtainContract.Model> modelProvider,
			Provider<KolinCurtainContract.View> rootViewProvider, 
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
	 * Each call pulls a value from every provider and returns a new presenter. The static
	 * devicesRsp and curtainModel1 are still shared by every instance it creates.
	 */
	@Override
	public KolinCurtainPresenter get() {
		return new KolinCurtainPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
	}

	/**
	 * Static helper that wraps the constructor and returns the result typed as the Dagger Factory
	 * interface.
	 */
	public static Factory<KolinCurtainPresenter> create(Provider<KolinCurtainContract.Model> modelProvider, Provider<KolinCurtainContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
		return new KolinCurtainPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
	}
}
