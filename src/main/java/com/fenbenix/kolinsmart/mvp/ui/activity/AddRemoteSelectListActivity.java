/*
 * Shows the brands in the local remote-code database for the chosen device type, sorted by pinyin,
 * lets the user filter them and opens the model-testing screen for a tapped brand. initData reads
 * the add-remote bean and starts an io-thread load whose result becomes globoalItems, the full
 * list the adapter starts with. Each change in the search box, debounced by 300 ms, filters
 * globoalItems into remainItems and swaps the list for an empty-result view when needed. A
 * save-success bus event closes this screen as well, so a save on the model screen closes both.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AdapterPYinItem;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.bean.AddRemoteByBrandBean;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteSelectListComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectListModule;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectListPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AdapterBrandList;
import com.fenbenix.kolinsmart.mvp.ui.widget.SideBar;
import com.fenbenix.kolinsmart.outsideremotelib.Brands;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.PinyinComparator;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.rx.RxSearchObservable;
import com.fenbenix.kolinsmart.utils.InputMethodUtils;
import com.fenbenix.kolinsmart.utils.PingYinUtil;
import com.fenbenix.kolinsmart.utils.SearchUtil;
import com.fenbenix.kolinsmart.utils.StringUtils;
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
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

/**
 * 选择品牌列表
 */
public class AddRemoteSelectListActivity extends BaseActivity<AddRemoteSelectListPresenter> implements AddRemoteSelectListContract.View {


    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.empty_search)
    public TextView emptySearch;
    /**
     * Letter index bar, bound in initDetailView to mListView and to the letter overlay text.
     */
    @BindView(R.id.sideBar)
    public SideBar mIndexBar;
    @BindView(R.id.text_az)
    public TextView dialogText;
    @BindView(R.id.search_content)
    public EditText searchContentEt;
    @BindView(R.id.search_start)
    public ImageView search_start;
    @BindView(R.id.list)
    public ListView mListView;
    /**
     * Shown while brands load and closed in both loadComplete and loadError; touches outside it do
     * not close it.
     */
    public ProgressDialog mProgressDialog = null;
    /**
     * Stays null until the first non-empty load, which also sets globoalItems; searchClick reaches
     * it only after checking globoalItems.
     */
    private AdapterBrandList mAdapter = null;
    /**
     * Full sorted brand list; null until a non-empty load and never changed by searching.
     */
    private ArrayList<AdapterPYinItem> globoalItems;
    /**
     * Filter result reused between searches: cleared, refilled and then handed to the adapter.
     */
    private ArrayList<AdapterPYinItem> remainItems = new ArrayList<>(); // 搜索结果
    /**
     * Device type and target info from the previous screen, passed on together with the chosen
     * brand.
     */
    AddRemoteBean data;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddRemoteSelectListComponent
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectListModule(new AddRemoteSelectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.titleMiddleTv.setText(R.string.select_brand_title);
        // Must be present, since loadLocalData reads its device-type id.
        data = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");
        initDetailView();
        // Search-box text changes are debounced by 300 ms and tied to the activity lifecycle so
        // they stop when it ends, then passed through RxGenericHelper.subIoObMain before
        // searchEvent updates views.
        RxSearchObservable
                .fromView(searchContentEt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(
                        this::searchEvent,
                        Throwable::printStackTrace
                );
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.title_left_ll, R.id.search_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // The keyboard is hidden before finishing.
                InputMethodUtils.showOrHideInputMethod(this, view, false);
                finish();
                break;
            case R.id.search_start:
                // Clearing the box and resetting the icon shows the full list again at once,
                // without waiting for the debounced text event.
                searchContentEt.setText("");
                search_start.setImageResource(R.drawable.remote_control_btn_search);
                searchClick();
                break;
        }
    }

    /**
     * Same tag as on the model screen, so one save event closes both activities.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int result){
        finish();
    }

    /**
     * The argument is ignored: the box's current text sets the icon, search when empty and delete
     * otherwise, and searchClick reads that text again.
     */
    private void searchEvent(String s) {
        if (searchContentEt.getText().toString().length() == 0) {
            search_start.setImageResource(R.drawable.remote_control_btn_search);
        } else {
            search_start.setImageResource(R.drawable.remote_control_btn_del);
        }
        searchClick();
    }

    private void initDetailView() {
        mListView.setOnItemClickListener(this::onListItemClick);
        mIndexBar.setListView(mListView);
        mIndexBar.setTextView(dialogText);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.str_loading));
        mProgressDialog.setCanceledOnTouchOutside(false);
        loadLocalData();
    }

    /**
     * 加载本地品牌信息及拼音
     */
    private void loadLocalData() {
        mProgressDialog.show();
        // Loading starts from the device-type id on an io thread, and results and errors are
        // handled on the main thread.
        Observable.just(data.getDb_device_id())
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatMapToList)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadComplete,
                        this::loadError
                );
    }

    /**
     * Builds one item per brand with its pinyin; a brand whose pinyin lookup throws is skipped,
     * but i still counts it, so an item's index is its position in brandList and not in localData.
     * If brand 1 of 3 fails, the items carry indexes 0 and 2.
     */
    private ObservableSource<ArrayList<AdapterPYinItem>> flatMapToList(Integer deviceId) {
        ArrayList<AdapterPYinItem> localData = new ArrayList<>();
        List<Brands> brandList = new RemoteLocalDataSource().getBrandsByDeviceId(deviceId);
        for (int i = 0; i < brandList.size(); i++) {
            String brandName = brandList.get(i).getBrandname();
            String firstPinYin = "";
            try {
                firstPinYin = PingYinUtil.getPingYin(brandName);
                AdapterPYinItem item = new AdapterPYinItem(brandName, firstPinYin, i, brandList.get(i));
                localData.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Observable.just(localData);
    }

    /**
     * An empty result leaves globoalItems and mAdapter null, so later searches do nothing and the
     * list stays blank.
     */
    private void loadComplete(ArrayList<AdapterPYinItem> alaphbetaList) {
        mProgressDialog.cancel();
        if (!alaphbetaList.isEmpty()) {
            Collections.sort(alaphbetaList, new PinyinComparator());
            this.globoalItems = alaphbetaList;
            mAdapter = new AdapterBrandList(this, alaphbetaList);
            mListView.setAdapter(mAdapter);
        }
    }

    private void loadError(Throwable throwable) {
        mProgressDialog.cancel();
        throwable.printStackTrace();
    }

    /**
     * Loads the tapped brand's models on the main thread; a brand without models gets a toast
     * instead of opening the next screen.
     */
    public void onListItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        AdapterPYinItem item = (AdapterPYinItem) arg0.getItemAtPosition(index);
        // Copying into an ArrayList gives a Serializable list that can go into the intent extra.
        ArrayList<Model> models = new ArrayList<>(new RemoteLocalDataSource().getModelByBrands(item.getBrands()));

        if (models == null || models.size() == 0) {
            ToastUtill.showToast(this, R.string.this_brand_no_model_number);
            return;
        }

        Intent intent = new Intent(this, AddRemoteSelectBrandActivity.class);
        AddRemoteByBrandBean brandBean = new AddRemoteByBrandBean(data, item);
        // These extra keys must match the ones AddRemoteSelectBrandActivity reads in
        // initIntentData.
        intent.putExtra("add_remote_with_device_msg_brand", brandBean);
        intent.putExtra("add_remote_with_device_msg_brand_list", models);
        startActivity(intent);
    }

    /**
     * 查询
     */
    private void searchClick() {
        // Leading and trailing spaces are ignored.
        String key = searchContentEt.getText().toString().trim();
        // Does nothing until a non-empty brand list has loaded.
        if (globoalItems != null && globoalItems.size() > 0) {
            remainItems.clear();
            if (StringUtils.isEmpty(key)) {
                remainItems.addAll(globoalItems);
            } else {
                // SearchUtil.match2 picks the matching items from the full list.
                remainItems.addAll(SearchUtil.match2(key, globoalItems));
            }
            mAdapter.setDatas(remainItems);
            // Visibility flips only when the state changes: a search with no match hides the list
            // and shows the empty text, and the next search with matches brings the list back.
            if (remainItems.size() == 0 && mListView.getVisibility() == View.VISIBLE) {
                emptySearch.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else if (remainItems.size() > 0 && mListView.getVisibility() == View.GONE) {
                emptySearch.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);

            }
        }

    }


}
