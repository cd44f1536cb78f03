/*
 * Dagger factory for AddRemoteSelectListModel that builds the model in two steps. get constructs
 * it with the repository manager alone, then sets the Gson and Application fields through the
 * members injector's static setters, so the returned instance already has both fields set.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectListModel_Factory implements Factory<AddRemoteSelectListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddRemoteSelectListModel get() {
        // Constructing first is required; the setters that follow write into this instance.
        AddRemoteSelectListModel instance =
                newAddRemoteSelectListModel(repositoryManagerProvider.get());
        // Both providers are asked again on every get, so shared instances depend on provider
        // scoping rather than on this factory.
        AddRemoteSelectListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddRemoteSelectListModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    public static Factory<AddRemoteSelectListModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectListModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Static hook that runs the one-argument constructor only; the injected fields stay null until
     * set separately.
     */
    public static AddRemoteSelectListModel newAddRemoteSelectListModel(
            IRepositoryManager repositoryManager) {
        return new AddRemoteSelectListModel(repositoryManager);
    }
}
