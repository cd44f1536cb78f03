package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWPushDevStatus;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.bean.SecurityListBean;
import com.fenbenix.kolinsmart.bean.request.SecurityListRequestBean;
import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.net.WebSocketClient;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.global.GlobalAddress;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.aw.AwCloud;

/** The app's own AW network classes against the AW stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class AwCloudAppTest {
    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        Accounts.clear();
        AwCloud.reset();
        AwCloud.pointAppAtMe();
        Accounts.create(PHONE, "secret");
    }

    @After
    public void tearDown() {
        AwCloud.stop();
    }

    private void login() {
        Map<String, Object> data = new HashMap<>();
        data.put("userName", PHONE);
        data.put("passWord", "secret");
        Map<String, Object> body = new HashMap<>();
        body.put("action", "login");
        body.put("data", data);
        WrapperRspEntity<UserInfoBean> rsp = AWApi.getAPI().login(MyRequestBody.create(body)).blockingFirst();
        assertEquals(1, rsp.getStatus());
        ETSave.getInstance(app).put("token", rsp.getData().getKeyCode());
    }

    @Test
    public void homePageShowsWhatWasAddedAndSwitched() {
        login();
        assertTrue(AWApi.getAPI().addPlace(new RequestBuilder("AddPlaceV2").putData("title", "Hall").putData("img", "HALL").build())
                .blockingFirst().isOk());
        WrapperRspEntity<ArrayList<AWAreaForList>> places = AWApi.getAPI().getAreaList(new RequestBuilder("PlacePageV2").build()).blockingFirst();
        int placeId = places.data.get(0).id;

        AwCloud.registerDevice("HOST1", AwCloud.TYPE_HOST);
        Map<String, Object> add = new HashMap<>();
        add.put("deviceId", "HOST1");
        add.put("PlaceID", "" + placeId);
        add.put("Title", "Host");
        Map<String, Object> addBody = new HashMap<>();
        addBody.put("action", "AddDevice");
        addBody.put("data", add);
        assertEquals(1, AWApi.getAPI().AddDevice(MyRequestBody.create(addBody)).blockingFirst().getStatus());
        AwCloud.attachSubDevice("HOST1", "SW9", 0, 1);

        assertTrue(AWApi.getAPI().ctrlSubDevice(new RequestBuilder("SubDeviceSendCmdV2")
                .putData("deviceId", "HOST1").putData("sid", "SW9").putData("cmd", "1").build()).blockingFirst().isOk());
        assertEquals(1, AwCloud.subDeviceFlag("HOST1", "SW9"));

        WrapperRspEntity<AWArea> area = AWApi.getAPI().getAllDataByArea(new RequestBuilder("AppHomeData")
                .putData("flush", true).putData("placeId", placeId).build()).blockingFirst();
        assertTrue(area.isOk());
        assertEquals(1, area.data.deviceCnt);
        AWSubDevices sw = area.data.subResult.get(0).subList.get(0);
        assertEquals(1, sw.subDevStatus);
        assertNotNull(sw.lastTime);
        DeviceStateCache.getInstance().httpG1SubStateUpdate(area).blockingFirst();

        SecurityListBean security = AWApi.getAPI().securityList(MyRequestBody.create(new SecurityListRequestBean())).blockingFirst();
        assertEquals(1, security.getStatus());

        // an unknown token gets -2003 with data {"tokenFail":1}, which AWApi's interceptor reads
        ETSave.getInstance(app).put("token", "unknown");
        assertEquals(-2003, AWApi.getAPI().getSceneList(new RequestBuilder("ScenesListV2").putPage().build()).blockingFirst().getStatus());
    }

    @Test
    public void webSocketPushesSubDeviceStatus() throws Exception {
        AwCloud.registerDevice("HOST2", AwCloud.TYPE_HOST);
        AwCloud.bindDevice(PHONE, "HOST2", 0, "Host");
        AwCloud.attachSubDevice("HOST2", "SW7", 0, 1);

        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        Disposable d = RxBus.get().toObservable(AWEvent.WebSocketMsg.class).subscribe(m -> inbox.add(m.msg));
        WebSocketClient client = new WebSocketClient(GlobalAddress.getWebSocketAddress() + ":" + GlobalAddress.getWebSocketPort());
        client.send(new RequestBuilder("Login").putData("uid", PHONE).toString());
        String loginReply = inbox.poll(5, TimeUnit.SECONDS);
        assertNotNull(loginReply);
        assertTrue(loginReply.contains("\"status\":1"));

        AwCloud.pushStatus("HOST2", "SW7", 1);
        String push = inbox.poll(5, TimeUnit.SECONDS);
        assertNotNull(push);
        AWPushDevStatus status = new Gson().fromJson(push, AWPushDevStatus.class);
        assertEquals("Status", status.action);
        assertEquals(1, status.status);
        assertEquals("HOST2", status.data.deviceId);
        assertEquals("SW7", status.data.Child.get(0).sid);
        assertEquals(1, status.data.Child.get(0).flag);
        client.close();
        d.dispose();
    }
}
