/*
 * Dagger module whose two @Provides methods are read through
 * ConvertRoomModule_ProvideConvertRoomViewFactory and
 * ConvertRoomModule_ProvideConvertRoomModelFactory, each of which rejects a null result.
 */
package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.fenbenix.kolinsmart.mvp.model.ConvertRoomModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class ConvertRoomModule {
	/**
	 * Never reassigned after construction; a null here is only caught when the view factory's
	 * non-null check runs.
	 */
	private ConvertRoomContract.View view;
	
	/**
	 * 构建ConvertRoomModule时,将View的实现类传进来
	 */
	public ConvertRoomModule(ConvertRoomContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	ConvertRoomContract.View provideConvertRoomView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	ConvertRoomContract.Model provideConvertRoomModel(ConvertRoomModel model) {
		return model;
	}
}
