/*
 * Dagger factory for the AddRemoteSelectOneKeyPair View: get() returns the View stored in the
 * module and throws if it is null. create wraps a module, and the static proxy returns that View
 * without any check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory implements Factory<AddRemoteSelectOneKeyPairContract.View> {
	private final AddRemoteSelectOneKeyPairModule module;
	
	public AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory(AddRemoteSelectOneKeyPairModule module) {
		this.module = module;
	}
	
	@Override
	public AddRemoteSelectOneKeyPairContract.View get() {
		// A null View passed to the module constructor is not rejected there; it surfaces here as
		// an exception on the first request.
		return Preconditions.checkNotNull(module.provideAddRemoteSelectOneKeyPairView(), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<AddRemoteSelectOneKeyPairContract.View> create(AddRemoteSelectOneKeyPairModule module) {
		return new AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory(module);
	}
	
	public static AddRemoteSelectOneKeyPairContract.View proxyProvideAddRemoteSelectOneKeyPairView(AddRemoteSelectOneKeyPairModule instance) {
		return instance.provideAddRemoteSelectOneKeyPairView();
	}
}
