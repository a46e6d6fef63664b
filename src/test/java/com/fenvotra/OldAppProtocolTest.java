/*
 * Checks the old app's pieces one at a time. Requests serialize through JsonUtil into a head
 * carrying a functionid plus a parameter object, and replies parse with Gson into head and data.
 * TimeUtil.getCountTime labels a gap by its largest unit, and UserSource delivers a reply to a
 * main-looper handler. StaffCommentActivity stays usable after a touch on its comment list, with
 * or without typed text; those two tests run with FenvotraApp as the application.
 */
package com.fenvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.activity.StaffCommentActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The old app's wire format and time labels, through its own models and TimeUtil; a source's reply
 * reaching its handler; the comment screen keeping a typed comment and taking a touch before one.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAppProtocolTest {

    @Test
    public void requestCarriesFunctionIdAndParameter() {
        // The request is written by the app's JsonUtil and read back as a generic JsonObject, so
        // the check is on the JSON shape rather than on the Java fields.
        JsonObject json = new Gson().fromJson(JsonUtil.toJson(new CheckAccountReq("13800000000")), JsonObject.class);
        assertEquals("checkAccount", json.getAsJsonObject("head").get("functionid").getAsString());
        assertEquals("13800000000", json.getAsJsonObject("parameter").get("account").getAsString());
    }

    @Test
    public void replyHeadCodeAndDataAreRead() {
        FindHouseRsp rsp = new Gson().fromJson("{\"head\":{\"code\":\"000\",\"describe\":\"ok\"},"
                + "\"data\":[{\"houseCode\":\"H1\",\"houseName\":\"1-101\"}]}", FindHouseRsp.class);
        assertTrue(rsp.getHead().getCode().equals("000"));
        // The data array maps to a list of house entries read through getters.
        assertEquals("H1", rsp.getData().get(0).getHouseCode());
    }

    @Test
    public void elapsedTimeShowsLargestUnit() {
        // The first argument is the later time. A gap of 2 days 2 hours gives only "2天前", and 5
        // hours 30 minutes gives "5小时前", with the smaller units dropped.
        assertEquals("2天前", TimeUtil.getCountTime("2014-05-03 12:00:00", "2014-05-01 10:00:00"));
        assertEquals("5小时前", TimeUtil.getCountTime("2014-05-01 15:30:00", "2014-05-01 10:00:00"));
    }

    @Test
    public void verificationCodeReplyReachesTheHandler() {
        final List<Message> got = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles the original once
                // handleMessage returns.
                got.add(Message.obtain(msg));
            }
        };
        // An empty VeriCodeReq is enough to get a reply; exactly one message with what 0 is
        // expected.
        new UserSource(new VeriCodeReq(), handler).sendMessage();
        // Nothing reaches the handler until the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(0, got.get(0).what);
    }

    @Test
    @Config(application = FenvotraApp.class)
    public void touchingTheCommentListKeepsTheTypedComment() {
        // setup drives the activity through create, start and resume, with an account extra in its
        // intent.
        StaffCommentActivity activity = Robolectric.buildActivity(StaffCommentActivity.class,
                new Intent().putExtra("account", "wang")).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.et_comment_content);
        edit.requestFocus();
        // Robolectric's activity reports the focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(edit);
        edit.setText("电梯修好了，谢谢");

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) with no meta keys; no ACTION_UP follows.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.findViewById(R.id.lv_comment).dispatchTouchEvent(down);
        // Recycling returns the event to the pool once dispatch has finished.
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();

        // The typed comment must still be in the field after the touch.
        assertEquals("电梯修好了，谢谢", edit.getText().toString());
    }

    @Test
    @Config(application = FenvotraApp.class)
    public void scrollingTheCommentListBeforeTypingKeepsTheScreen() {
        StaffCommentActivity activity = Robolectric.buildActivity(StaffCommentActivity.class,
                new Intent().putExtra("account", "wang")).setup().get();

        // Same touch as above, but with nothing typed and no focus set; the screen must stay open.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.findViewById(R.id.lv_comment).dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
