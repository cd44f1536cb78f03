/*
 * Dagger factory for AddRemoteSelectBrandModel that combines constructor and field injection. get
 * first constructs the model with only the repository manager, then fills its Gson and Application
 * fields through the members injector's static setters, so callers receive a fully populated
 * instance.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModel_Factory implements Factory<AddRemoteSelectBrandModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectBrandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddRemoteSelectBrandModel get() {
        // Construction must come first, because the field setters need an existing instance to
        // write into.
        AddRemoteSelectBrandModel instance =
                newAddRemoteSelectBrandModel(repositoryManagerProvider.get());
        // Each get pulls fresh values from both providers, so any sharing comes from how those
        // providers are scoped.
        AddRemoteSelectBrandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddRemoteSelectBrandModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    public static Factory<AddRemoteSelectBrandModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectBrandModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Static constructor hook used by get; it calls the one-argument constructor and leaves the
     * injected fields unset.
     */
    public static AddRemoteSelectBrandModel newAddRemoteSelectBrandModel(
            IRepositoryManager repositoryManager) {
        return new AddRemoteSelectBrandModel(repositoryManager);
    }
}
