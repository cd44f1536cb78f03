/*
 * Dagger members injector that writes a Gson and an Application into an existing
 * AddRemoteSelectModelModel's package-visible fields. injectMembers resolves both providers and
 * forwards the values to the static setters, which the factory also calls directly with values it
 * resolved itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectModelModel_MembersInjector
        implements MembersInjector<AddRemoteSelectModelModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectModelModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddRemoteSelectModelModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectModelModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddRemoteSelectModelModel instance) {
        // Gson is injected first, then Application; no null check is made, so a provider's null is
        // stored as is.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * The direct field assignment depends on this class being in the model's package and on the
     * field being package-visible.
     */
    public static void injectMGson(AddRemoteSelectModelModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AddRemoteSelectModelModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
