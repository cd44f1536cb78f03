/*
 * Supplies the UserContract.Model binding. get() takes a UserModel from modelProvider and passes
 * it to UserModule.provideUserModel, which returns it unchanged. A null result throws
 * NullPointerException with the message below. create() builds the factory, and the static proxy
 * calls the module with no null check.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.UserContract;
import com.fenbenix.kolinsmart.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
	private final UserModule module;
	private final Provider<UserModel> modelProvider;
	
	public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}
	
	@Override
	public UserContract.Model get() {
		return Preconditions.checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
	
	public static Factory<UserContract.Model> create(UserModule module, Provider<UserModel> modelProvider) {
		return new UserModule_ProvideUserModelFactory(module, modelProvider);
	}
	
	public static UserContract.Model proxyProvideUserModel(UserModule instance, UserModel model) {
		return instance.provideUserModel(model);
	}
}
