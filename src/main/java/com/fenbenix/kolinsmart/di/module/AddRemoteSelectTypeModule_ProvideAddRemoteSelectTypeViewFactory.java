/*
 * Dagger factory for the AddRemoteSelectType View: get() returns the View held by the module and
 * throws on null. create wraps a module, and the static proxy returns the View unchecked.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory implements Factory<AddRemoteSelectTypeContract.View> {
	private final AddRemoteSelectTypeModule module;
	
	public AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory(AddRemoteSelectTypeModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteSelectTypeContract.View get() {
		// The module returns only the View set in its constructor, so a null passed there fails
		// here.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectTypeView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectTypeContract.View> create(AddRemoteSelectTypeModule module) {
		return new AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory(module);
	}
	
	public static AddRemoteSelectTypeContract.View proxyProvideAddRemoteSelectTypeView(AddRemoteSelectTypeModule instance) {
		return instance.provideAddRemoteSelectTypeView();
	}
}
