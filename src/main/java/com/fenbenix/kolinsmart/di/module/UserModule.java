package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.UserContract;
import com.fenbenix.kolinsmart.mvp.model.UserModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class UserModule {
	private UserContract.View view;
	
	/**
	 * 构建UserModule时,将View的实现类传进来
	 */
	public UserModule(UserContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	UserContract.View provideUserView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	UserContract.Model provideUserModel(UserModel model) {
		return model;
	}
}
