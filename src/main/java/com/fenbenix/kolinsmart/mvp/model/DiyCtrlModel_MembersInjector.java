/*
 * Sets the mGson and mApplication fields on an existing DiyCtrlModel. injectMembers pulls one
 * value from each stored Provider, Gson before Application, and hands it to the matching static
 * setter. DiyCtrlModel_Factory calls those static setters directly with its own Providers.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class DiyCtrlModel_MembersInjector implements MembersInjector<DiyCtrlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiyCtrlModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiyCtrlModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DiyCtrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Calling this again overwrites both fields, which also restores them after onDestroy has nulled
  // them.
  @Override
  public void injectMembers(DiyCtrlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DiyCtrlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DiyCtrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
