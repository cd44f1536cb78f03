/*
 * Holds paging state for one security device list: its UI position, the server type to query, the
 * next page to load, whether paging is exhausted, and the rows loaded so far.
 */
package com.fenbenix.kolinsmart.bean.ui;

import com.fenbenix.kolinsmart.bean.SecurityListBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityTitleBean {
    public int uiPosition = 0;
    public int pageIndex = 1;
    public int serverType = 0;
    public boolean isNoMoreData = false;
    public List<SecurityListBean.DataBean.ListBean> datas = new ArrayList<>();

    public SecurityTitleBean(int uiPosition, int serverType) {
        this.uiPosition = uiPosition;
        this.serverType = serverType;
    }
}
