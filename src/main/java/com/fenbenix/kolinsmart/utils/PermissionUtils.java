/*
 * Requests Android runtime permissions through RxPermissions and, when some are refused, shows a
 * dialog naming the refused permission groups before passing the list on to the caller's callback.
 * The caller builds a Permission for an activity and passes it, with a PermissionCallback, to
 * requestPermission. requestPermission forwards success straight through and sends both kinds of
 * failure through showAlert. showAlert builds its message with getAlertText, which maps each
 * permission string to a display name by its position in PERMISSIONS and the matching slot of
 * PERMISSION_NAME.
 */
package com.fenbenix.kolinsmart.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtils {
    private static String TAG = "PermissionUtils";

    /**
     * Copy of PERMISSIONS, filled by the static block and used only for its indexOf lookup in
     * getAlertText.
     */
    private static ArrayList<String> PERMISSION_LIST = new ArrayList<>();

    // Display names, index-aligned with PERMISSIONS
    private static String[] PERMISSION_NAME = new String[] {
            AppContext.getContext().getResources().getString(R.string.schedule),
            AppContext.getContext().getResources().getString(R.string.schedule),
            AppContext.getContext().getResources().getString(R.string.camera),
            AppContext.getContext().getResources().getString(R.string.contact),
            AppContext.getContext().getResources().getString(R.string.contact),
            AppContext.getContext().getResources().getString(R.string.contact),
            AppContext.getContext().getResources().getString(R.string.location),
            AppContext.getContext().getResources().getString(R.string.location),
            AppContext.getContext().getResources().getString(R.string.microphone),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.phone_state),
            AppContext.getContext().getResources().getString(R.string.sensor),
            AppContext.getContext().getResources().getString(R.string.sms),
            AppContext.getContext().getResources().getString(R.string.sms),
            AppContext.getContext().getResources().getString(R.string.sms),
            AppContext.getContext().getResources().getString(R.string.sms),
            AppContext.getContext().getResources().getString(R.string.sms),
            AppContext.getContext().getResources().getString(R.string.storage),
            AppContext.getContext().getResources().getString(R.string.storage)
    };

    /**
     * Both arrays hold 24 entries in the same order, and entry i of PERMISSION_NAME is the name
     * shown for entry i here, so changing one without the other mislabels the dialog. The names
     * array is built during class initialisation, so AppContext.getContext() must already return a
     * context when this class is first used.
     */
    public static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.CAMERA,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            Manifest.permission.BODY_SENSORS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    static {
        // Static initialisers run in source order, so this block sees PERMISSIONS already filled;
        // placed above it, the loop would iterate a null array.
        for (String permission : PERMISSIONS) {
            PERMISSION_LIST.add(permission);
        }
    }

    /**
     * Pairs an RxPermissions bound to an activity with that same activity, so the refusal dialog
     * appears on the activity that made the request.
     */
    public static class Permission {
        private RxPermissions permissions;
        private Activity mActivity;

        public Permission(Activity mActivity) {
            permissions = new RxPermissions(mActivity);
            this.mActivity = mActivity;
        }

        public RxPermissions getPermissions() {
            return permissions;
        }

        public Activity getActivity() {
            return mActivity;
        }
    }


    /**
     * Supplies empty handlers for both failure cases, so a subclass only has to implement
     * onRequestPermissionSuccess.
     */
    public static abstract class PermissionCallback implements PermissionUtil.RequestPermission{
        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            //返回未授权的权限结果，可在对应方法进行操作
        }
    }

    /**
     * The anonymous wrapper is what PermissionUtil receives. Success is forwarded at once, while
     * each failure first goes through showAlert, so the caller's failure method runs only after
     * the dialog is confirmed. The varargs are the requested permissions, while the inner methods'
     * parameter of the same name is the refused subset.
     */
    public static void requestPermission(PermissionCallback callback, Permission permission, RxErrorHandler handler, String... permissions) {
        PermissionUtil.requestPermission(new PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("请求权限","成功");
                callback.onRequestPermissionSuccess();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Log.e("请求权限","失败");
                showAlert(permission.getActivity(), permissions, callback, 1);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("请求权限","被禁止");
                showAlert(permission.getActivity(), permissions, callback, 0);
            }
        }, permission.getPermissions(), handler, permissions);
    }

    // type 1: denied, otherwise: denied with "never ask again"
    private static void showAlert(Activity activity, final List<String> permissions, final PermissionCallback callback, final int type) {
        // A null or empty refused list has no names to show, so the dialog is skipped and the
        // matching failure method is called at once with that same list.
        if (permissions == null || permissions.size() == 0) {
            if (type == 1) {
                callback.onRequestPermissionFailure(permissions);
            } else {
                callback.onRequestPermissionFailureWithAskNeverAgain(permissions);
            }
            return;
        }
        // The caller's failure method is called only from the positive button's click listener.
        new AlertDialog.Builder(activity).setMessage(getAlertText(permissions))
                .setPositiveButton(AppContext.getContext().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (type == 1) {
                            callback.onRequestPermissionFailure(permissions);
                        } else {
                            callback.onRequestPermissionFailureWithAskNeverAgain(permissions);
                        }
                    }
                }).create().show();
    }

    /**
     * The HashSet merges names shared by several permissions, so READ_CONTACTS and WRITE_CONTACTS
     * yield the contact name once, and its iteration order sets the order of names. With names A,
     * B, C, the loop gives "A、B、C、" and the trailing separator is cut to give "A、B、C". The last
     * separator is then replaced by the R.string.and_ text, giving "A、B" + and + "C", and
     * R.string.premission_be_closed is appended.
     */
    private static String getAlertText(List<String> permissions) {
        HashSet<String> set = new HashSet<>();
        for (String permission : permissions) {
            int index = PERMISSION_LIST.indexOf(permission);
            if (-1 != index) {
                set.add(PERMISSION_NAME[index]);
            } else {
                // Permissions absent from PERMISSIONS are logged and left out of the text; if none
                // is known, the result is just the closing text.
                Log.e(TAG, "该权限不存在于权限列表：" + permission);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String s : set) {
            builder.append(s + "、");
        }
        // Drops the one trailing separator, while an empty builder stays empty instead of reaching
        // a substring ending at -1.
        String replace = builder.length() == 0 ? "" : builder.toString().substring(0, builder.toString().length() - 1);
        if (replace.contains("、")) {
            //有多个权限
            replace = replace.substring(0,replace.lastIndexOf('、')) + AppContext.getContext().getResources().getString(R.string.and_) + replace.substring(replace.lastIndexOf('、') + 1,replace.length());
        }
        replace = replace + AppContext.getContext().getResources().getString(R.string.premission_be_closed);
        return replace;
    }
}
