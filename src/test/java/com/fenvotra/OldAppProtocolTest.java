package com.fenvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvotra.comm.threads.UserSource;
import com.fenvotra.model.http.CheckAccountReq;
import com.fenvotra.model.http.FindHouseRsp;
import com.fenvotra.model.http.VeriCodeReq;
import com.fenvotra.util.JsonUtil;
import com.fenvotra.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The old app's wire format and time labels, through its own models and TimeUtil; a source's reply
 * reaching its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAppProtocolTest {

    @Test
    public void requestCarriesFunctionIdAndParameter() {
        JsonObject json = new Gson().fromJson(JsonUtil.toJson(new CheckAccountReq("13800000000")), JsonObject.class);
        assertEquals("checkAccount", json.getAsJsonObject("head").get("functionid").getAsString());
        assertEquals("13800000000", json.getAsJsonObject("parameter").get("account").getAsString());
    }

    @Test
    public void replyHeadCodeAndDataAreRead() {
        FindHouseRsp rsp = new Gson().fromJson("{\"head\":{\"code\":\"000\",\"describe\":\"ok\"},"
                + "\"data\":[{\"houseCode\":\"H1\",\"houseName\":\"1-101\"}]}", FindHouseRsp.class);
        assertTrue(rsp.getHead().getCode().equals("000"));
        assertEquals("H1", rsp.getData().get(0).getHouseCode());
    }

    @Test
    public void elapsedTimeShowsLargestUnit() {
        assertEquals("2天前", TimeUtil.getCountTime("2014-05-03 12:00:00", "2014-05-01 10:00:00"));
        assertEquals("5小时前", TimeUtil.getCountTime("2014-05-01 15:30:00", "2014-05-01 10:00:00"));
    }

    @Test
    public void verificationCodeReplyReachesTheHandler() {
        final List<Message> got = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        new UserSource(new VeriCodeReq(), handler).sendMessage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(0, got.get(0).what);
    }
}
