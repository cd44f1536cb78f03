/*
 * Fills the Gson and Application fields of an already built AddRemoteSelectTypeModel from two
 * Providers stored at construction. injectMembers asks each Provider once per call, Gson first and
 * then Application. The static inject methods let a caller set either field directly with a value
 * it already holds.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class AddRemoteSelectTypeModel_MembersInjector implements MembersInjector<AddRemoteSelectTypeModel> {
  // Supplies the value written into mGson; get() is called again on every injectMembers call.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddRemoteSelectTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectTypeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddRemoteSelectTypeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AddRemoteSelectTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
