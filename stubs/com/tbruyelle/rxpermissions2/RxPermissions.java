/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions, which no registry serves: runtime permission
 * checks and requests for one activity. request() emits true at once when every permission is already
 * granted. Otherwise it asks the system: for a FragmentActivity through a headless support fragment,
 * emitting the real grant state once the answer comes back to onRequestPermissionsResult; for any other
 * Activity (whose result cannot be observed from here) it asks and emits the grant state at that moment.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int PLAIN_ACTIVITY_REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(@NonNull Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(mActivity, permissions)) {
                return Observable.just(true);
            }
            if (mActivity instanceof FragmentActivity) {
                return requestFragment((FragmentActivity) mActivity).request(permissions);
            }
            ActivityCompat.requestPermissions(mActivity, permissions, PLAIN_ACTIVITY_REQUEST_CODE);
            return Observable.just(allGranted(mActivity, permissions));
        });
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static RequestFragment requestFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that owns the permission requests and receives their answers. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<Pending> mPending = new SparseArray<>();
        private int mNextRequestCode = 1;

        public RequestFragment() {
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            int requestCode = mNextRequestCode++;
            Pending pending = new Pending(getActivity().getApplicationContext(), permissions);
            mPending.put(requestCode, pending);
            return pending.subject.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Pending pending = mPending.get(requestCode);
            if (pending == null) {
                return;
            }
            mPending.remove(requestCode);
            pending.subject.onNext(allGranted(pending.context, pending.permissions));
            pending.subject.onComplete();
        }
    }

    private static final class Pending {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        final Context context;
        final String[] permissions;

        Pending(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }
    }
}
