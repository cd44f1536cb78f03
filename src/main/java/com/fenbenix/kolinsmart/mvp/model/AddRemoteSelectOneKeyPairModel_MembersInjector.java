/*
 * Dagger members injector that fills the Gson and Application fields of an existing
 * AddRemoteSelectOneKeyPairModel. injectMembers takes a value from each provider and passes it to
 * the matching static setter, and the factory calls those same setters directly with values it
 * resolved itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairModel_MembersInjector
        implements MembersInjector<AddRemoteSelectOneKeyPairModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddRemoteSelectOneKeyPairModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AddRemoteSelectOneKeyPairModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AddRemoteSelectOneKeyPairModel_MembersInjector(
                mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AddRemoteSelectOneKeyPairModel instance) {
        // Gson is set before Application; neither setter checks its argument, so a null from a
        // provider is stored unchanged.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the field directly, which works because this class sits in the model's package and
     * the field is package-visible.
     */
    public static void injectMGson(AddRemoteSelectOneKeyPairModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AddRemoteSelectOneKeyPairModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
