/*
 * Assigns Gson and Application to an existing RemoteControlMainModel by writing its
 * package-private fields directly. injectMembers reads both providers and delegates to the two
 * static setters. RemoteControlMainModel_Factory also calls those setters, with values it fetched
 * itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ================================================
 * Model 层统一模板
 * ================================================
 */
public final class RemoteControlMainModel_MembersInjector
    implements MembersInjector<RemoteControlMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RemoteControlMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RemoteControlMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RemoteControlMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RemoteControlMainModel instance) {
    // Each call pulls a fresh value from the provider, so calling injectMembers again replaces
    // both fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RemoteControlMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      RemoteControlMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
