/*
 * Writes Gson and Application into an existing DiyModel's package-visible fields. injectMembers
 * fetches one value from each Provider, Gson then Application, and passes it to the static setter.
 * DiyModel_Factory uses those setters directly after constructing the model.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class DiyModel_MembersInjector implements MembersInjector<DiyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DiyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Reinjecting overwrites both fields, so it also refills them after onDestroy has set them to
  // null.
  @Override
  public void injectMembers(DiyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DiyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DiyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
