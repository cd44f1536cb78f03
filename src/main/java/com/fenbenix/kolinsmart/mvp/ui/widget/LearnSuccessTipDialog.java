/*
 * Shows a transparent-background tip dialog that closes itself one second after it appears. The
 * back key and outside touches cannot cancel it, so it closes through the timer started in the
 * show listener or through a dismiss call from outside. ButterKnife routes taps on the root view
 * to onViewClicked.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LearnSuccessTipDialog extends Dialog {

    public LearnSuccessTipDialog(@NonNull Context context) {
        super(context);
    }

    public LearnSuccessTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LearnSuccessTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_learn_success_tip);
        // Close automatically one second after being shown
        setOnShowListener(dialog -> {
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        dismiss();
                    });
        });
        // Binding must come after setContentView, because the binding looks up rootView in the
        // inflated layout and fails if it is not there.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @OnClick(R.id.rootView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only bound view has no action here, so tapping it leaves the dialog open.
            case R.id.rootView:
                break;
        }
    }
}
