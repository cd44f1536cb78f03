/*
 * Takes only the repository manager and carries no fields or requests of its own; onDestroy just
 * runs BaseModel's cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层统一模板
 */
@dagger.Module
public class SecurityModel extends BaseModel implements SecurityContract.Model {
    @Inject
    public SecurityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
