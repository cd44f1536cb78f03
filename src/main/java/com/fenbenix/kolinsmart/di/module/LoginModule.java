package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class LoginModule {
	private LoginContract.View view;
	
	/**
	 * 构建LoginModule时,将View的实现类传进来
	 */
	public LoginModule(LoginContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	LoginContract.View provideLoginView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	LoginContract.Model provideLoginModel(LoginModel model) {
		return model;
	}
}
