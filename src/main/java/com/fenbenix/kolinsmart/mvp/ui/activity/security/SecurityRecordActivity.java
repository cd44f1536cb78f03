/*
 * Lists security records ten per page, grouped under day header rows. The first page is requested
 * from initImmersionBar. When the list settles with its last row visible and no request is in
 * flight, the next page is requested. A reply with status 1 advances countFake and is converted
 * into header and child rows, which are appended to the adapter. Header indexes carry on across
 * pages, and a day split over two pages is merged. Requests are held in a CompositeDisposable that
 * is cleared in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.pojo.SecurityRecordPojo;
import com.fenbenix.kolinsmart.di.module.response.SecurityRecordRes;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SecurityRecordAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SecurityRecordActivity extends BaseActivity  {
    @BindView(R.id.title_left_ll)
    public View barLeft;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    LinearLayoutManager linearLayoutManager;
    private SecurityRecordAdapter adapter;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last successfully loaded page number; starts at 1 to match the first request.
     */
    int countFake = 1;
    /**
     * Set when a request is sent and cleared on any reply or error, so scrolling cannot start a
     * second concurrent request.
     */
    private boolean loading = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initBar();
        initRec();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
        // The first page is requested here, not in initData.
        loadDataByPage(1);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_security_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    private void loadDataByPage(int page) {
        Map<String, Object> page_ = new HashMap<>();
        // Ten records per page; page_no starts at 1.
        page_.put("max", 10);
        page_.put("page_no", page);
        RequestBody body = new RequestBuilder("FindSecurityRecordListV2").putData("page", page_).build();
        loading = true;
        Disposable disposable = AWApi.getAPI().getSecurityRecord(body)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(res -> {
                    // Only a status of 1 advances countFake, so a failed page is asked for again
                    // on the next scroll.
                    if (res.getStatus() == 1) {
                        countFake = page;
                    }
                    recordRes(res);
                }, this::onError);
        compositeDisposable.add(disposable);
    }

    private void recordRes(SecurityRecordRes securityRecordRes) {
        loading = false;
        // Any other status shows the server's message and adds no rows.
        if (securityRecordRes.getStatus() == 1) {
            //转换为列表数据
            convert2SecurityRecordPojo(securityRecordRes);
            return;
        }
        ToastUtill.showToast(securityRecordRes.getMsg());
    }

    private void onError(Throwable throwable) {
        loading = false;
        ToastUtill.showToast(R.string.net_error);
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText(R.string.security_record_title);
    }

    private void initRec() {
        linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SecurityRecordAdapter(this);
        recycleView.setAdapter(adapter);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires when the last row is visible. Example: with 25 rows, a last visible
                    // position of 24 meets 25 - 1 and requests page countFake + 1.
                    if (!loading && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() -1) {
                        loadDataByPage(countFake + 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void convert2SecurityRecordPojo(SecurityRecordRes securityRecordRes) {
        // Each entry is one day, holding a day date and its own list of alarms.
        List<SecurityRecordRes.DataBean.ListBeanX> datas_remote = securityRecordRes.getData().getList();
        if (datas_remote != null && datas_remote.size() > 0) {
            int parentIndex = 0;
            List<SecurityRecordPojo> convertList = new ArrayList<>();
            List<SecurityRecordPojo> srcDatasets = adapter.getSrcDatasets();
            // Existing rows mean this reply is a later page, so numbering continues from the last
            // row's parentIndex.
            if (srcDatasets != null && srcDatasets.size() > 0) {
                //加载第2页开始
                parentIndex = srcDatasets.get(srcDatasets.size() - 1).parentIndex;
                //同一个parentIndex
                if (srcDatasets.get(srcDatasets.size() - 1).time.equals(datas_remote.get(0).getDayDate())) {
                    for (int i = 0; i < datas_remote.get(0).getList().size(); i++) {
                        SecurityRecordRes.DataBean.ListBeanX.ListBean alarm = datas_remote.get(0).getList().get(i);
                        SecurityRecordPojo lbPojo = new SecurityRecordPojo(false, parentIndex, datas_remote.get(0).getDayDate(), alarm.getType(), alarm.getTitle(), alarm.getPlaceName(), alarm.getCrtTime(), alarm.getText());
                        convertList.add(lbPojo);
                    }
                    // Both branches move parentIndex one past the last used header index.
                    ++parentIndex;
                    datas_remote.remove(0);
                } else {
                    ++parentIndex;
                }
            }
            // i numbers the new headers from parentIndex, and realIndex maps i back to a position
            // from 0. Example: if the last stored index is 2 and the dates differ, two new days
            // get headers 3 and 4.
            for (int i = parentIndex; i < datas_remote.size() + parentIndex; i++) {
                int realIndex = i - parentIndex;
                String d = datas_remote.get(realIndex).getDayDate();
                // Header row: the true flag, the day date and this day's index i.
                SecurityRecordPojo parentPojo = new SecurityRecordPojo(true, d, "", "", i);
                convertList.add(parentPojo);
                for (int j = 0; j < datas_remote.get(realIndex).getList().size(); j++) {
                    SecurityRecordRes.DataBean.ListBeanX.ListBean alarm = datas_remote.get(realIndex).getList().get(j);
                    SecurityRecordPojo lbPojo = new SecurityRecordPojo(false, i, d, alarm.getType(), alarm.getTitle(), alarm.getPlaceName(), alarm.getCrtTime(), alarm.getText());
                    convertList.add(lbPojo);
                }
            }
            // Rows are appended, so earlier pages stay in the adapter.
            adapter.addSrcData(convertList);
        }

        // The list is hidden while the adapter has no rows and shown again once it does.
        if (adapter.getSrcDatasets() != null && adapter.getSrcDatasets().size() > 0) {
            if (recycleView.getVisibility() == View.GONE) {
                recycleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (recycleView.getVisibility() == View.VISIBLE) {
                recycleView.setVisibility(View.GONE);
            }
        }
    }
}
