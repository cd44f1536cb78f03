/*
 * Dagger factory for AddRemoteSelectOneKeyPairModel that combines constructor and field injection.
 * get constructs the model with the repository manager only, then uses the members injector's
 * static setters to assign its Gson and Application fields, so the instance it returns has both
 * dependencies in place.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairModel_Factory
        implements Factory<AddRemoteSelectOneKeyPairModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectOneKeyPairModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddRemoteSelectOneKeyPairModel get() {
        // Construction precedes injection, since the setters below need an existing object to
        // write to.
        AddRemoteSelectOneKeyPairModel instance =
                newAddRemoteSelectOneKeyPairModel(repositoryManagerProvider.get());
        // Providers are queried anew on each get, so whether Gson and Application are shared
        // follows from the providers' own scoping.
        AddRemoteSelectOneKeyPairModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddRemoteSelectOneKeyPairModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    public static Factory<AddRemoteSelectOneKeyPairModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectOneKeyPairModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Static hook around the one-argument constructor; it sets no injected fields, leaving that to
     * the members injector's setters.
     */
    public static AddRemoteSelectOneKeyPairModel newAddRemoteSelectOneKeyPairModel(
            IRepositoryManager repositoryManager) {
        return new AddRemoteSelectOneKeyPairModel(repositoryManager);
    }
}
