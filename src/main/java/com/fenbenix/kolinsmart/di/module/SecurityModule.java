package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.fenbenix.kolinsmart.mvp.model.SecurityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class SecurityModule {
	private SecurityContract.View view;
	
	/**
	 * 构建SecurityModule时,将View的实现类传进来
	 */
	public SecurityModule(SecurityContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	SecurityContract.View provideSecurityView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	SecurityContract.Model provideSecurityModel(SecurityModel model) {
		return model;
	}
}
