/*
 * Dagger factory for the AddRemoteSelectModel View: get() returns the View held by the module and
 * throws on null. create wraps a module, and the static proxy returns the same View without
 * checking it.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory implements Factory<AddRemoteSelectModelContract.View> {
	private final AddRemoteSelectModelModule module;
	
	public AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory(AddRemoteSelectModelModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteSelectModelContract.View get() {
		// The module only returns the View from its constructor, so a null passed there is caught
		// here.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectModelView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectModelContract.View> create(AddRemoteSelectModelModule module) {
		return new AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory(module);
	}
	
	public static AddRemoteSelectModelContract.View proxyProvideAddRemoteSelectModelView(AddRemoteSelectModelModule instance) {
		return instance.provideAddRemoteSelectModelView();
	}
}
