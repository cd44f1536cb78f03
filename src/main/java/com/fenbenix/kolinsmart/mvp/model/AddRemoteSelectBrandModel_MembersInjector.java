/*
 * Dagger members injector that writes a Gson and an Application into an existing
 * AddRemoteSelectBrandModel's package-visible fields. injectMembers resolves both providers and
 * hands the values to the static setters, which the factory also calls directly with values it
 * resolved itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModel_MembersInjector
        implements MembersInjector<AddRemoteSelectBrandModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectBrandModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddRemoteSelectBrandModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectBrandModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddRemoteSelectBrandModel instance) {
        // Gson is set before Application; neither setter checks for null, so a null from a
        // provider is stored as is.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * A direct field write works because this class shares the model's package and the field has
     * package visibility.
     */
    public static void injectMGson(AddRemoteSelectBrandModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AddRemoteSelectBrandModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
