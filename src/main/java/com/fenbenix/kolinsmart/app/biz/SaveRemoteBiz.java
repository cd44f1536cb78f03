/*
 * Creates a remote-control record by wrapping the caller's filled-in data in an AddRemoteReqBean
 * with action "AddRemoteControl". It returns the composed Observable unsubscribed, and the caller
 * inspects the reply.
 */
package com.fenbenix.kolinsmart.app.biz;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;

import io.reactivex.Observable;

public class SaveRemoteBiz {

    public static Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean dataBean){
        AddRemoteReqBean addRemoteReqBean = new AddRemoteReqBean();
        addRemoteReqBean.setAction("AddRemoteControl");
        addRemoteReqBean.setData(dataBean);
        return AWApi.getAPI()
                .saveRemoteObj(MyRequestBody.create(addRemoteReqBean))
                .compose(RxGenericHelper.subIoObMain());
    }
}
