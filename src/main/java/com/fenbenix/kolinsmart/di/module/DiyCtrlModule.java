package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.DiyCtrlModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class DiyCtrlModule {
	private DiyCtrlContract.View view;
	
	/**
	 * 构建DiyCtrlModule时,将View的实现类传进来
	 */
	public DiyCtrlModule(DiyCtrlContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	DiyCtrlContract.View provideDiyCtrlView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	DiyCtrlContract.Model provideDiyCtrlModel(DiyCtrlModel model) {
		return model;
	}
}
