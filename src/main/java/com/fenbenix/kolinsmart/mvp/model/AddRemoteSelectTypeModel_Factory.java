/*
 * Dagger factory for AddRemoteSelectTypeModel that builds the model in two steps. get constructs
 * it with the repository manager alone, then assigns its Gson and Application fields through the
 * members injector's static setters, so the returned instance already has both fields set.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectTypeModel_Factory implements Factory<AddRemoteSelectTypeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectTypeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddRemoteSelectTypeModel get() {
        // The instance must exist first because the setters that follow write into it.
        AddRemoteSelectTypeModel instance =
                newAddRemoteSelectTypeModel(repositoryManagerProvider.get());
        // Both providers are asked again on every get, so instance sharing depends on provider
        // scoping rather than on this factory.
        AddRemoteSelectTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddRemoteSelectTypeModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    public static Factory<AddRemoteSelectTypeModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectTypeModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Static hook that runs the one-argument constructor only; the injected fields are set
     * afterwards by the setters.
     */
    public static AddRemoteSelectTypeModel newAddRemoteSelectTypeModel(
            IRepositoryManager repositoryManager) {
        return new AddRemoteSelectTypeModel(repositoryManager);
    }
}
