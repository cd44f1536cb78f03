/*
 * Dagger module backing EasyDiyCtrlContract; its two @Provides methods are read by
 * EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory and
 * EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory, each of which refuses a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.EasyDiyCtrlModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class EasyDiyCtrlModule {
	private EasyDiyCtrlContract.View view;
	
	/**
	 * 构建EasyDiyCtrlModule时,将View的实现类传进来
	 */
	public EasyDiyCtrlModule(EasyDiyCtrlContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	EasyDiyCtrlContract.View provideEasyDiyCtrlView() {
		return this.view;
	}
	
	/**
	 * Returns the injected EasyDiyCtrlModel itself, so this binding only retypes it as the
	 * contract's Model.
	 */
	@ActivityScope
	@Provides
	EasyDiyCtrlContract.Model provideEasyDiyCtrlModel(EasyDiyCtrlModel model) {
		return model;
	}
}
