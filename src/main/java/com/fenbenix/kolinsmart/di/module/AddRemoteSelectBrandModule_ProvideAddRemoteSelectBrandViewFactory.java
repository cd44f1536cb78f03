/*
 * Dagger factory for the AddRemoteSelectBrand View: each get() returns the View held by the module
 * and throws on null. create wraps a module, and the static proxy returns the same View without
 * checking it.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory implements Factory<AddRemoteSelectBrandContract.View> {
	private final AddRemoteSelectBrandModule module;
	
	public AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory(AddRemoteSelectBrandModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteSelectBrandContract.View get() {
		// The module only returns the View set in its constructor, so a null passed there fails
		// here.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectBrandView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectBrandContract.View> create(AddRemoteSelectBrandModule module) {
		return new AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory(module);
	}
	
	public static AddRemoteSelectBrandContract.View proxyProvideAddRemoteSelectBrandView(AddRemoteSelectBrandModule instance) {
		return instance.provideAddRemoteSelectBrandView();
	}
}
