/*
 * Injects Gson and Application into an existing EasyDiyCtrlModel. injectMembers reads one value
 * from each stored Provider, Gson first, and routes it through the matching static setter. Those
 * setters are public static so EasyDiyCtrlModel_Factory can call them with its own Providers.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class EasyDiyCtrlModel_MembersInjector implements MembersInjector<EasyDiyCtrlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EasyDiyCtrlModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EasyDiyCtrlModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EasyDiyCtrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Running this again replaces both fields, and refills them if onDestroy has nulled them.
  @Override
  public void injectMembers(EasyDiyCtrlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EasyDiyCtrlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EasyDiyCtrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
