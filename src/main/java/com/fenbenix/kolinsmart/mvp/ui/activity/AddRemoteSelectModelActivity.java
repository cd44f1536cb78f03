/*
 * Shows the models stored locally for one device type, lets the user filter them by typed text,
 * and saves a named remote for the chosen model. initData reads the AddRemoteBean extra.
 * loadLocalData then reads the models on an io thread, turns them into items sorted by pinyin and
 * hands them to loadComplete on the main thread, which fills globoalItems and the adapter. Typing
 * runs searchClick, which refills remainItems from globoalItems. Tapping an item opens a naming
 * dialog, and a non-empty name is sent through SaveRemoteBiz; on success an update and an event go
 * out, and the event closes this screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.SaveRemoteBiz;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.AdapterPYinModelItem;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteSelectModelComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectModelModule;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectModelPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AdapterModelList;
import com.fenbenix.kolinsmart.mvp.ui.widget.InputDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.SideBar;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.rx.RxSearchObservable;
import com.fenbenix.kolinsmart.utils.InputMethodUtils;
import com.fenbenix.kolinsmart.utils.PingYinUtil;
import com.fenbenix.kolinsmart.utils.SearchUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddRemoteSelectModelActivity extends BaseActivity<AddRemoteSelectModelPresenter>  implements AddRemoteSelectModelContract.View {
    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.sideBar)//  右侧字母列表
    public SideBar mIndexBar;
    @BindView(R.id.list)// 数据列表
    public ListView mListView;
    @BindView(R.id.text_az)//  搜索到分类
    public TextView dialogText;
    @BindView(R.id.search_content)
    public EditText searchContentEt;
    @BindView(R.id.search_start)
    public ImageView search_start;
    @BindView(R.id.empty_search)
    public TextView emptySearch;

    /**
     * Created in initDetailView and shown only while the local model list loads.
     */
    public android.app.ProgressDialog mProgressDialog = null;
    private AdapterModelList mAdapter=null;
    /**
     * Holds the full sorted list and stays null until a load returns at least one item.
     * remainItems holds the filtered subset, and the same list object is cleared and refilled on
     * every search.
     */
    private ArrayList<AdapterPYinModelItem> globoalItems;
    private ArrayList<AdapterPYinModelItem> remainItems=new ArrayList<AdapterPYinModelItem>();
    /**
     * Comes from the intent and supplies the device type id used for loading and the place and
     * device ids used when saving.
     */
    AddRemoteBean data;

    @OnClick({R.id.title_left_ll,R.id.search_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                InputMethodUtils.showOrHideInputMethod(this,view,false);
                finish();
                break;
            // The search button also works as a clear button: it empties the text, resets the icon
            // and reruns the search, so the full list comes back.
            case R.id.search_start:
                searchContentEt.setText("");
                search_start.setImageResource(R.drawable.remote_control_btn_search);
                searchClick();
                break;
            default:
                break;
        }
    }



    /**
     * Its tag matches the post in onSaveRemoteResult, so a successful save closes this screen; the
     * int value is not used.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int params) {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity as the contract's view, and inject sets the presenter on
        // it.
        DaggerAddRemoteSelectModelComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectModelModule(new AddRemoteSelectModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_model; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_mode_title);
        // Must be read before initDetailView, because loadLocalData reads the device id from it at
        // once.
        data =(AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");
        initDetailView();
        // Searches run only after 300 ms without further typing; for example, typing "tv" quickly
        // gives one search, not two.
        RxSearchObservable.fromView(searchContentEt)
                .debounce(300L,TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::searchEvent,Throwable::printStackTrace);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        finish();
    }


    /**
     * The emitted string is not used; the icon state and the search both read the EditText
     * directly.
     */
    private void searchEvent(String s) {
        if (searchContentEt.getText().toString().length() == 0) {
            search_start.setImageResource(R.drawable.remote_control_btn_search);
        } else {
            search_start.setImageResource(R.drawable.remote_control_btn_del);
        }
        searchClick();
    }

    /**
     * The side bar is wired to the list and the letter popup text, and the progress dialog is
     * built before loadLocalData shows it.
     */
    private void initDetailView() {

        mListView.setOnItemClickListener(this::onListItemClick);
        mIndexBar.setListView(mListView);
        mIndexBar.setTextView(dialogText);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.str_loading));
        mProgressDialog.setCanceledOnTouchOutside(false);

        loadLocalData();
    }

    private void loadLocalData() {
        // Both loadComplete and loadError cancel the dialog, so it closes on either outcome.
        mProgressDialog.show();
        // Because of subscribeOn, flatMapToList runs on an io thread; results switch to the main
        // thread before they touch views.
        Observable.just(data.getDb_device_id())
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatMapToList)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(this::loadComplete, this::loadError);
    }

    /**
     * 本地型号列表【型号描述无则按型号code展示】转pinyin->List
     * */
    private ObservableSource<ArrayList<AdapterPYinModelItem>> flatMapToList(Integer db_device_id) {
        ArrayList<AdapterPYinModelItem> result1=new ArrayList<AdapterPYinModelItem>();
        List<Model> modelList = new RemoteLocalDataSource().getModelsByDeviceId(db_device_id);
        for (int i = 0; i < modelList.size(); i++) {
            String searchString;
            // The display name falls back to the search string plus the model code, so "abc" with
            // code "12" becomes "abc12" and stays distinct from other unlabeled models.
            if (TextUtils.isEmpty(modelList.get(i).getM_label())) { // 名称为空，取m_search_string，后面加编码区分
                searchString = modelList.get(i).getM_search_string() + modelList.get(i).getM_code();
            } else {
                searchString = modelList.get(i).getM_label();
            }
            // If an item fails to convert, only that item is skipped, so the stored indexes can
            // have gaps; each index still points into modelList.
            try {
                String pingyin = PingYinUtil.getPingYin(searchString);
                AdapterPYinModelItem pItem = new AdapterPYinModelItem(searchString, pingyin, i, modelList.get(i));//编号为model列表中的索引
                result1.add(pItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 按照pingyin进行排序，这里指定大写字母的顺序
        if (result1.isEmpty()==false) { //避免空的转换异可以
            Collections.sort(result1, (lhs, rhs) -> {
                String a = lhs.getPyin().toUpperCase(Locale.getDefault());
                String b = rhs.getPyin().toUpperCase(Locale.getDefault());
                // for("az"<"az1"),so a.compareTo(b)
                return a.compareTo(b);
            });
        }
        return Observable.just(result1);
    }

    private void loadComplete(ArrayList<AdapterPYinModelItem> result) {
        mProgressDialog.cancel();
        // An empty result leaves globoalItems null and mAdapter unset. searchClick checks
        // globoalItems first, so it never reaches the null adapter.
        if (result.isEmpty() == false) {
            globoalItems = result;
            mAdapter = new AdapterModelList(this, result);
            mListView.setAdapter(mAdapter);
        }
    }

    private void loadError(Throwable e) {
        mProgressDialog.cancel();
        e.printStackTrace();
    }

    /** list item点击事件监听--弹出遥控器命名对话框*/
    public void onListItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is read through the list's own adapter, not from globoalItems.
        AdapterModelList adapter = (AdapterModelList)adapterView.getAdapter();
        AdapterPYinModelItem itemData = adapter.getItem(i);
        commitNameDialog(itemData);
    }

    private void commitNameDialog(AdapterPYinModelItem itemData) {
        InputDialog dialog = new InputDialog(this);
        dialog.show();
        dialog.setTitle(R.string.remote_name);
        // The dialog opens prefilled with the item's display name. An empty entry keeps the dialog
        // open and shows a toast.
        dialog.setEditContent(itemData.getName());
        dialog.setOnDialogBtnClickListener(s -> {
            if(!TextUtils.isEmpty(s)){
                dialog.dismiss();
                confirmNameClick(s, itemData);
            }else {
                ToastUtill.showToast(this,R.string.input_can_not_empty);
            }
        });
    }

    private void confirmNameClick(String name, AdapterPYinModelItem itemData) {
        bsShowLoading();
        AddRemoteReqBean.DataBean requestData = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean item = new AddRemoteReqBean.DataBean.ItemBean();
        // The request's type is the device type id, and the model number comes from the model's
        // key-file string, which must parse as an int or parseInt throws.
        item.setType(data.getDb_device_id());
        item.setTitle(name);
        item.setPlace_id((int)data.getPlaceID());
        item.setDevice_id(data.getDeviceID());
        item.setModel(Integer.parseInt(itemData.getModel().getM_keyfile()));
        requestData.setItem(item);

        // The success path and the error path both call bsHideLoading, so the loading indicator
        // from bsShowLoading is closed either way.
        SaveRemoteBiz.saveRemote(requestData)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(entity->onSaveRemoteResult(entity),
                        e->onError(e));
    }

    private void onSaveRemoteResult(WrapperRspEntity<Object> entity) {
        bsHideLoading();
        // Any other status keeps the screen open and shows the server's message.
        if (1 == entity.getStatus()) {//protocol:1/success
            RxBus.get().send(new AWEvent.UpdateData());
            // The RxBus event tells other subscribers to refresh, and this post reaches
            // onSaveRemoteSuccessful, which finishes the screen.
            EventBus.getDefault().post(1, "save_remote_successful");
        } else {
            ToastUtill.showToast(this, entity.getMsg());
        }
    }
    private void onError(Throwable e) {
        bsHideLoading();
        System.out.println(e.getMessage());
        ToastUtill.showToast(this, R.string.save_fail);
    }

    private void searchClick() {
        // Trimmed first, so whitespace-only input counts as empty and restores the full list.
        String content = searchContentEt.getText().toString().trim();
        if ((globoalItems != null)&&(globoalItems.size()>0)) {
            remainItems.clear();
            if (TextUtils.isEmpty(content)) {
                remainItems.addAll(globoalItems);
            } else {
                newMatching(content);
            }
            mAdapter.setDatas(remainItems);
            // Visibility changes only on a transition: no matches while the list is shown swaps in
            // the empty label, and matches while the list is hidden swap it back.
            if (remainItems.size() == 0 && mListView.getVisibility() == View.VISIBLE) {
                emptySearch.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else if (remainItems.size() > 0 && mListView.getVisibility() == View.GONE) {
                emptySearch.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 模糊匹配统一封装在SearchUtil之中
    private void fuzzyMatching(String content) {
        remainItems.addAll(SearchUtil.fuzzyMatching(content,globoalItems));
    }
    private void newMatching(String content) {
        // Appends to remainItems and relies on searchClick clearing it first.
        remainItems.addAll(SearchUtil.match(content,globoalItems));
    }

}
