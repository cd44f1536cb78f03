package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;
import com.fenbenix.kolinsmart.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class RegisterModule {
	private RegisterContract.View view;
	
	/**
	 * 构建RegisterModule时,将View的实现类传进来
	 */
	public RegisterModule(RegisterContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	RegisterContract.View provideRegisterView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	RegisterContract.Model provideRegisterModel(RegisterModel model) {
		return model;
	}
}
