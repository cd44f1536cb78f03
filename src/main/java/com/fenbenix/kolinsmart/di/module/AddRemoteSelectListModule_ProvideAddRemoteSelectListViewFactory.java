/*
 * Dagger factory for the AddRemoteSelectList View: get() returns the View held by the module and
 * throws if it is null. create wraps a module, and the static proxy returns the View unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory implements Factory<AddRemoteSelectListContract.View> {
	private final AddRemoteSelectListModule module;
	
	public AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory(AddRemoteSelectListModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteSelectListContract.View get() {
		// A null View given to the module constructor only fails here, when the View is first
		// requested.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectListView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectListContract.View> create(AddRemoteSelectListModule module) {
		return new AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory(module);
	}
	
	public static AddRemoteSelectListContract.View proxyProvideAddRemoteSelectListView(AddRemoteSelectListModule instance) {
		return instance.provideAddRemoteSelectListView();
	}
}
