/*
 * Shows one message's image, text, time and an optional action button. The message either arrives
 * as a serialized map in the intent and is rendered at once, or, when that map is absent, is
 * fetched by its id from the messages endpoint and rendered in onHttpSuc. Both routes end in
 * showMessage, which reads the keys image, content, time and actionType from messageMap. The
 * detail button passes the same map to jumpAction.
 */
package com.aldemex.activity.act.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.common.http.response.MessageDetailResponse;

import java.util.HashMap;

@Deprecated
public class MessageDetailAct extends BaseActivity {

    private String messageId;

    private HashMap<String, String> messageMap;

    private ImageView imageView;

    private TextView contentView;

    private TextView timeView;

    private Button detailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_message_detail);
        // When the intent carries this map, msgId is not used for loading.
        messageMap = (HashMap<String, String>) getIntent().getSerializableExtra("message");
        messageId = getIntent().getStringExtra("msgId");
        setTitle(getString(R.string.title_message_detail));
        // Blanks the base screen's right-hand button text.
        setRightBtnText("");
        imageView = (ImageView) findViewById(R.id.ivMsg);
        contentView = (TextView) findViewById(R.id.tvMsg);
        timeView = (TextView) findViewById(R.id.tvTime);
        detailButton = (Button) findViewById(R.id.btnDetail);

        if (messageMap != null) {
            showMessage();
        } else {
            loadMessageDetail();
        }
    }

    /**
     * Click handler for the detail button; it can act only after showMessage, because that button
     * stays hidden until an actionType is present.
     */
    public void onDetail(View view) {
        jumpAction(messageMap);
    }

    @Override
    public void onHttpSuc(int httpStatus, int request, Object object) {
        // Request 1019 is the only request this screen sends, so every success is parsed as a
        // detail response.
        MessageDetailResponse response = (MessageDetailResponse) object;
        messageMap = response.getResult().getMap();
        showMessage();
    }

    private void showMessage() {
        // The image view is hidden when the "image" value is missing or empty, though the load is
        // still requested.
        imageView.setVisibility(TextUtils.isEmpty(messageMap.get("image")) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(messageMap.get("image"), imageView);
        contentView.setText(messageMap.get("content"));
        timeView.setText(messageMap.get("time"));
        // The button appears only for messages that carry an action type.
        detailButton.setVisibility(!TextUtils.isEmpty(messageMap.get("actionType")) ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取消息详情
     */
    private void loadMessageDetail() {

        ApiRequest loadMessagesRequest = new ApiRequest() {
            @Override
            public void onInitApi() {
                // Fills the message id into the path template.
                api = "api/fenvotra/users/me/msgs/<msg_id>".replace("<msg_id>", "" + messageId);
            }
        };

        // The id 1019 identifies this request's response in the callbacks.
        loadMessagesRequest.setRequestId(1019);
        loadMessagesRequest.addHeader("Authorization", getHeaderToken());

        HttpCallback callback = new HttpCallback(this, MessageDetailResponse.class);
        HttpManager.getInstance().get(this, loadMessagesRequest, callback);
    }

}
