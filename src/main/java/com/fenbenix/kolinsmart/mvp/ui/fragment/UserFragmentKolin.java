/*
 * Profile page variant that shows the name and masked phone from ETSave, then refreshes the
 * nickname and avatar from the server each time the fragment starts. Injection, layout inflation
 * and ButterKnife binding follow the same steps as in UserFragment. The menu grid here has one
 * column and four handled positions, which lead to password change, rooms, about, and a help web
 * page. getUser composes the KolinApi call with RxGenericHelper.subIoObMain and touches views only
 * while mPresenter is set. updataVersion is empty, so the download dialog appears only for events
 * tagged "updata".
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.component.DaggerKolinUserComponent;
import com.fenbenix.kolinsmart.di.module.KolinUserModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUserInfoRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinUserPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinWebViewActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.RoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinUserAdapter;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.service.UpdateService;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.KolinNetGlobal;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.simple.eventbus.Subscriber;

public class UserFragmentKolin extends BaseFragment<KolinUserPresenter> implements
        KolinUserContract.View {
    @BindView(R.id.avatar_riv)
    RoundedImageView avatarRiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.rv_item_user)
    RecyclerView rvItemUser;
    private KolinUserAdapter adapter;
    /**
     * Masked in onStart; the grid's password item reads the unmasked value from ETSave instead.
     */
    private String phone;
    Unbinder unbinder;

    public static UserFragmentKolin newInstance() {
        UserFragmentKolin fragment = new UserFragmentKolin();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerKolinUserComponent
                .builder()
                .appComponent(appComponent)
                .kolinUserModule(new KolinUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kolin_xr_activity_my, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragBar();
    }

    private void initFragBar() {
        // Starts the presenter's version query, but this class's updataVersion callback is empty.
        mPresenter.getVersion();
        // One column turns the grid into a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1,
                GridLayoutManager.VERTICAL, false);
        rvItemUser.setLayoutManager(manager);
        adapter = new KolinUserAdapter();
        rvItemUser.setAdapter(adapter);

        adapter.setData();

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Positions 0 to 3 are handled; any other position does nothing.
                switch (position) {
                    case 0:
                        // phone holds the masked form after onStart; the account is the stored one.
                        startActivity(new Intent(getActivity(), ModifyPwActivity.class).putExtra("phone", ETSave.getInstance(getActivity()).get("xr_userPhone")));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), RoomActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                    case 3:
                        showHelp();
                        break;
                }
            }
        });
    }

    /**
     * Reached from grid position 3; the only thing passed to the web activity is the "type" extra
     * "HELP".
     */
    private void showHelp() {
        Intent intent = new Intent(getActivity(), KolinWebViewActivity.class);
        intent.putExtra("type", "HELP");
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        String name = ETSave.getInstance(getActivity()).get("xr_userName");
        phone = ETSave.getInstance(getActivity()).get("xr_userPhone");
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            // Same masking as in UserFragment: 13812345678 becomes 138****5678, and the stored
            // value needs at least seven characters.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            namePhone.setText(phone);
        }
        // Runs on every onStart, so the server's nickname and avatar replace the stored values
        // each time the page comes back. Until the server answers, the ETSave name stays on
        // screen.
        getUser();
    }

    private void getUser() {
        // Paired with bsHideLoading in both onNext and onError, but both of those skip it when
        // mPresenter is null.
        bsShowLoading();
        KolinApi.getAPI().getUserInfo()
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinUserInfoRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinUserInfoRsp> rspEntity) {
                        // A null mPresenter is taken to mean the page has gone away, so neither
                        // the loading indicator nor any view is touched.
                        if (mPresenter == null) return;
                        bsHideLoading();
                        if (rspEntity.isOk()) {

                            KolinUserInfoRsp userRsp = rspEntity.getData();
                            // nameTv is null once onDestroyView has unbound the fields, and this
                            // check then skips both the name update and the avatar update.
                            if (userRsp != null && nameTv != null) {
                                // A null nickname keeps whatever onStart showed, but an empty one
                                // still overwrites it.
                                if (userRsp.getNickName() != null) {
                                    nameTv.setText(userRsp.getNickName());
                                }
                                if (!TextUtils.isEmpty(userRsp.getHeadPortrait())) {
                                    // The portrait is a path joined to RX_BASE_URL with a slash,
                                    // so a value of img/a.png loads from RX_BASE_URL +
                                    // "/img/a.png". This differs from UserFragment, which loads
                                    // the stored avatar as it is.
                                    Picasso.with(getActivity())
                                            .load(KolinNetGlobal.RX_BASE_URL + "/" + userRsp.getHeadPortrait())
                                            .into(avatarRiv);
                                }
                            }
                        } else {
                            // A response that is not ok only shows a toast, and the views keep
                            // their earlier values.
                            ToastUtill.showToast(R.string.get_data_fail);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the null check, so KolinRxJavaObserver's own
                        // error handling happens even when the page is gone.
                        super.onError(e);
                        if (mPresenter == null) return;
                        bsHideLoading();
                        // The message comes from the application context, so it does not depend on
                        // this fragment still being attached.
                        ToastUtill.showToast(AppContext.getContext().getResources().getString(R.string.net_error_get_data_fail));
                    }
                });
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
    }

    @Subscriber(tag = "updata")
    private void updateUserWithTag(String message) {
        // Same behaviour as in UserFragment: the event's message is ignored and the retry prompt
        // opens.
        showUpdata(getString(R.string.sorry_download_fail), getString(R.string.retry));
    }

    private void showUpdata(String message, String retry) {
        // Cancel only dismisses; the negative button starts UpdateService with NetGlobal.DOWN_URL
        // as "download_url".
        new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog)
                .setTitle(message)
                .setNeutralButton(getString(R.string.cancel), null)
                .setNegativeButton(retry, new DialogInterface.OnClickListener() {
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

    private void toGooglePlay() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.fenbenix.kolinsmart"));
        // resolveActivity returns null when no installed app handles the intent, which keeps
        // startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

            startActivity(intent);
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fenbenix.kolinsmart"));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                startActivity(intent);
            }
        }
    }

    /**
     * Only the three profile ids are bound here, and all three open EditUserActivity.
     */
    @OnClick({R.id.modify_user, R.id.avatar_iv, R.id.avatar_riv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_user:
            case R.id.avatar_iv:
            case R.id.avatar_riv:
                startActivity(new Intent(getActivity(), EditUserActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the @BindView fields on the view returned by the base class; they stay set until
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields, which makes nameTv null for the check in getUser's onNext.
        unbinder.unbind();
    }
}
