/*
 * Dagger factory that builds an AddRemoteModel by taking a repository manager, a Gson and an
 * Application from three providers and passing them to the constructor in that order.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteModel_Factory implements Factory<AddRemoteModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AddRemoteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AddRemoteModel get() {
        // Every call asks all three providers again, so whether instances are shared depends on
        // how those providers are scoped, not on this factory.
        return new AddRemoteModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers; nothing is resolved until get is
     * called.
     */
    public static Factory<AddRemoteModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AddRemoteModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
