/*
 * Dagger factory for AddRemoteSelectModelModel that mixes constructor and field injection. get
 * builds the model from the repository manager alone, then fills its Gson and Application fields
 * through the members injector's static setters before returning it, so callers never see the
 * fields unset.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectModelModel_Factory implements Factory<AddRemoteSelectModelModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectModelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddRemoteSelectModelModel get() {
        // The instance has to exist before the following setters can write into it.
        AddRemoteSelectModelModel instance =
                newAddRemoteSelectModelModel(repositoryManagerProvider.get());
        // Every get asks both providers for values again; sharing depends on how those providers
        // are scoped, not on this factory.
        AddRemoteSelectModelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddRemoteSelectModelModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    public static Factory<AddRemoteSelectModelModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectModelModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Static hook that calls the one-argument constructor; injected fields are left for the
     * setters.
     */
    public static AddRemoteSelectModelModel newAddRemoteSelectModelModel(
            IRepositoryManager repositoryManager) {
        return new AddRemoteSelectModelModel(repositoryManager);
    }
}
