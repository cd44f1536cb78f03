/*
 * Dagger members injector that fills the Gson and Application fields of an existing
 * AddRemoteSelectListModel. injectMembers resolves both providers and delegates to two static
 * setters, which the factory also calls directly with values it resolved on its own.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectListModel_MembersInjector
        implements MembersInjector<AddRemoteSelectListModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectListModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddRemoteSelectListModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddRemoteSelectListModel instance) {
        // Gson is written before Application; neither setter rejects null, so whatever a provider
        // returns is stored unchanged.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the field directly, which relies on this class sharing the model's package and on the
     * field's package visibility.
     */
    public static void injectMGson(AddRemoteSelectListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AddRemoteSelectListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
