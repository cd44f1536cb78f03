/*
 * Stand-in for com.jess.arms.base.BaseActivity (the app's MVPArms build), which no registry
 * serves. onCreate: the screen's Dagger component is set up (setupActivityComponent with the
 * Application's AppComponent, see App), the layout from initView is set and bound with
 * ButterKnife, the activity registers with EventBus and joins ActivityCollector, the status bar
 * is set up (initImmersionBar) and initData runs. onDestroy undoes each and destroys the
 * presenter. Lifecycle events feed provideLifecycleSubject for RxLifecycleUtils.
 */
package com.jess.arms.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.widget.LearnKeyDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements Lifecycleable<ActivityEvent> {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /** Set by the screen's Dagger component in setupActivityComponent; null after onDestroy. */
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private LearnKeyDialog mLearnKeyDialog;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout id, or 0 to set none. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @NonNull
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID > 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        ActivityCollector.pushActivity(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData(savedInstanceState);
    }

    /** Subclasses call this first, then style mImmersionBar and init it again. */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        bsHideLoading();
        hideMyLearnKyDialog();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }
        ActivityCollector.popActivity(this);
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    public void bsShowLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void bsHideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showMyLearnKyDialog() {
        if (mLearnKeyDialog == null) {
            mLearnKeyDialog = new LearnKeyDialog(this);
        }
        mLearnKeyDialog.show();
    }

    public void hideMyLearnKyDialog() {
        if (mLearnKeyDialog != null && mLearnKeyDialog.isShowing()) {
            mLearnKeyDialog.dismiss();
        }
    }

    public void setMyLearnDismissListener(DialogInterface.OnDismissListener listener) {
        if (mLearnKeyDialog == null) {
            mLearnKeyDialog = new LearnKeyDialog(this);
        }
        mLearnKeyDialog.setOnDismissListener(listener);
    }
}
