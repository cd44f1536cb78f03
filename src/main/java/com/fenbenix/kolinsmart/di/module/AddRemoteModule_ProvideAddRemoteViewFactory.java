/*
 * Dagger factory for the AddRemote View binding: get() returns the View stored in the module and
 * throws if it is null. create wraps a module, and the proxy reads the View without that check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteModule_ProvideAddRemoteViewFactory implements Factory<AddRemoteContract.View> {
	private final AddRemoteModule module;
	
	public AddRemoteModule_ProvideAddRemoteViewFactory(AddRemoteModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteContract.View get() {
		// A null View passed to the module constructor shows up here as an exception.
		return Preconditions.checkNotNull(module.provideAddRemoteView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteContract.View> create(AddRemoteModule module) {
		return new AddRemoteModule_ProvideAddRemoteViewFactory(module);
	}
	
	public static AddRemoteContract.View proxyProvideAddRemoteView(AddRemoteModule instance) {
		return instance.provideAddRemoteView();
	}
}
