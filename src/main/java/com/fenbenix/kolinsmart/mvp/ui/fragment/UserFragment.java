/*
 * Shows the signed-in user's profile page: the name, masked phone number and avatar read from
 * ETSave, a three-column grid of menu items, and a new-version badge with a download prompt.
 * Dagger injects the presenter in setupFragmentComponent. initView inflates the layout, and
 * onCreateView binds the annotated fields on the view the base class returns. initData asks the
 * presenter for the version and fills the grid. Both updataVersion and an event tagged "updata"
 * end in showUpdata, whose dialog can start UpdateService with NetGlobal.DOWN_URL.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerUserComponent;
import com.fenbenix.kolinsmart.di.module.UserModule;
import com.fenbenix.kolinsmart.mvp.contract.UserContract;
import com.fenbenix.kolinsmart.mvp.presenter.UserPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.SettingActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.UserAdapter;
import com.fenbenix.kolinsmart.service.UpdateService;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.simple.eventbus.Subscriber;

public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View {
    @BindView(R.id.avatar_riv)
    RoundedImageView avatarRiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.rv_item_user)
    RecyclerView rvItemUser;
    @BindView(R.id.new_version_iv)
    ImageView newVersionIv;
    private UserAdapter adapter;
    /**
     * Holds the masked form after onStart, for example 138****5678 for a stored 13812345678, and
     * the click handlers pass this masked value on.
     */
    private String phone;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound fields.
     */
    Unbinder unbinder;

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xr_activity_my, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragBar();
    }

    private void initFragBar() {
        // Starts the presenter's version query; nothing in this method waits for its answer.
        mPresenter.getVersion();
        // Three columns, vertical, not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3,
                GridLayoutManager.VERTICAL, false);
        rvItemUser.setLayoutManager(manager);
        adapter = new UserAdapter();
        rvItemUser.setAdapter(adapter);

        // setData takes no arguments, so the adapter supplies its own item list.
        adapter.setData();

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only positions 0 and 1 navigate; a tap on any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("phone", phone));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // These values are read on every onStart, so anything saved while another screen was in
        // front shows up when the page returns.
        String name = ETSave.getInstance(getActivity()).get("xr_userName");
        String head = ETSave.getInstance(getActivity()).get("xr_userAvatar");
        phone = ETSave.getInstance(getActivity()).get("xr_userPhone");
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, so 13812345678
            // becomes "138" + "****" + "5678". The stored value needs at least seven characters
            // for substring(7).
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            phoneTv.setText(phone);
            namePhone.setText(phone);
        }
        if (!TextUtils.isEmpty(head)) {
            // head is handed to Picasso as it is stored, with no base URL added.
            Picasso.with(getActivity())
                    .load(head)
                    .into(avatarRiv);

        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void updataVersion() {
        // Shows the badge and offers the download. Nothing in this class hides the badge again.
        newVersionIv.setVisibility(View.VISIBLE);
        // The message and button text are passed in, so the same dialog serves the first offer and
        // the retry after a failure.
        showUpdata(getString(R.string.there_is_new_version_download), getString(R.string.download));
    }

    /**
     * Receives EventBus posts tagged "updata"; the message content is ignored and a retry prompt
     * is shown.
     */
    @Subscriber(tag = "updata")
    private void updateUserWithTag(String message) {
        showUpdata(getString(R.string.sorry_download_fail), getString(R.string.retry));
    }

    private void showUpdata(String message, String retry) {
        // Cancel is the neutral button with no listener, so it only dismisses; the negative button
        // carries the download action.
        new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog)
                .setTitle(message)
                .setNeutralButton(getString(R.string.cancel), null)
                .setNegativeButton(retry, new DialogInterface.OnClickListener() {
                    // Starts UpdateService with NetGlobal.DOWN_URL as "download_url".
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ToastUtill.showToast(getActivity(), R.string.start_download_new_version);
                        Intent intent = new Intent(getActivity(), UpdateService.class);
                        Log.e("userFragment url", "" + NetGlobal.DOWN_URL);
                        intent.putExtra("download_url", NetGlobal.DOWN_URL);
                        getActivity().startService(intent);
                    }
                })
                .create().show();

    }

    /**
     * Any clicked id that no case in the switch names passes through with no action.
     */
    @OnClick({2131296413, 2131296954, 2131296972, 2131296834, 2131296958, 2131296307, 2131296306})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // modify_user, avatar_iv and avatar_riv share one branch, and each opens
            // EditUserActivity.
            case R.id.modify_user:
            case R.id.avatar_iv:
            case R.id.avatar_riv:
                startActivity(new Intent(getActivity(), EditUserActivity.class));
                break;
            case R.id.rl_modify_phone:
                // Same destination and extra as grid position 0.
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("phone", phone));
                break;
            case R.id.rl_updata_version:
                // Same destination as grid position 1.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are set here, on the view returned by the base class, and stay set
        // until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn the view down; as the binding for
        // SecurityFragment shows, a second unbind throws.
        unbinder.unbind();
    }
}
