package com.fenbenix.kolinsmart.di.module;

import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.model.RoomModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies this screen's View (the instance given to the constructor) and its Model.
 */
@dagger.Module
public class RoomModule {
	private RoomContract.View view;
	
	/**
	 * 构建RoomModule时,将View的实现类传进来
	 */
	public RoomModule(RoomContract.View view) {
		this.view = view;
	}
	
	@ActivityScope
	@Provides
	RoomContract.View provideRoomView() {
		return this.view;
	}
	
	@ActivityScope
	@Provides
	RoomContract.Model provideRoomModel(RoomModel model) {
		return model;
	}
}
