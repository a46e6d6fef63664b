/*
 * A paged, pull-to-refresh list of the user's messages that supports marking one or all as read,
 * deleting on long-press, and opening each message. Requests go through HttpManager with numeric
 * ids (1009 list, 1011 delete, 900 visit code), and onHttpSuc and onHttpFail switch on the id;
 * 1010 is handled as a mark-read result. Two fields carry state between a request and its
 * response. page selects which page to fetch and whether the list is replaced. markingPosition
 * names the row that a mark or delete applies to, with -1 meaning all rows. After every success,
 * an unread scan sets the mark-all button and the adapter is refreshed.
 */
package com.aldemex.activity.act.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.home.VisitCodeDetailActivity;
import com.cocosw.bottomsheet.BottomSheet;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.DeleteCommentParams;
import com.aldemex.activity.http.params.VisitCodeParams;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.MessageListResponse;
import com.aldemex.activity.http.response.VisitCodeResponse;
import com.aldemex.activity.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RefreshLayout.OnLoadListener {
    private ListView listView;
    private SimpleAdapter adapter;
    /**
     * The adapter's backing list, changed in place, so every change needs notifyDataSetChanged.
     */
    private List<HashMap<String, String>> messages;
    /**
     * The row targeted by the pending mark-read or delete; -1 means mark-all.
     */
    private int markingPosition;
    private TextView markAllButton;
    private RefreshLayout refreshLayout;
    /**
     * The 1-based page sent with the list request; 1 also tells handleMessageList to replace the
     * list.
     */
    private int page = 1;

    /**
     * A dialog with one button that only dismisses it.
     */
    private static void showAlert(Context context, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_message_list);
        setTitle(getString(R.string.title_message));
        setRightBtnText(getString(R.string.btn_mark_all_read));
        markAllButton = (TextView) findViewById(R.id.btn_right);
        // Stays disabled until a loaded list holds at least one unread message.
        markAllButton.setEnabled(false);

        // initViews has to run first, because the list callbacks use refreshLayout and messages.
        initViews();
        loadMessages();
    }

    @Override
    public void onHttpFail(int httpStatus, int request, String object) {
        // Both refresh indicators stop for any failed request.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // A failed list request leaves the page counter at the last page actually shown.
        if (request == 1009 && page > 1) {
            page--;
        }
        ErrorResponse error = parsErrorResponse(object);
        if (error != null) {
            switch (request) {
                case 900:
                    // A visit-code error with code 283 is shown in a dialog instead of going
                    // through base handling.
                    if (error.getCode() == 283) {
                        showAlert(this, error.getError());
                        return;
                    }
                    break;
                case 1009:
                    // List error code 2 is taken as "no more pages" rather than as a failure.
                    if (error.getCode() == 2) {
                        refreshLayout.setNoMore();
                        return;
                    }
                    break;
            }
        }
        // A body that does not parse also goes to the base handler, which closes the loading view.
        super.onHttpFail(httpStatus, request, object);
    }

    @Override
    public void onHttpSuc(int http, int request, Object object) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (request) {
            case 1009:
                handleMessageList((MessageListResponse) object);
                break;
            case 1010:
                // -1 marks every row read and shows a confirmation; otherwise only the recorded
                // row changes.
                if (markingPosition == -1) {

                    markAllButton.setEnabled(false);
                    ToastUtils.show(this, getString(R.string.mark_suc));
                    for (Map message : messages) {
                        message.put("read", "true");
                    }
                } else {
                    messages.get(markingPosition).put("read", "true");
                }
                break;
            case 1011:
                // Removes the row recorded at long-press.
                messages.remove(markingPosition);
                break;
            case 900:
                VisitCodeResponse visitCodeResponse = (VisitCodeResponse) object;
                Intent intent = new Intent(MessageListAct.this, VisitCodeDetailActivity.class);
                intent.putExtra("visitor", visitCodeResponse.getResult());
                startActivity(intent);
                break;
        }
        // Runs after every success, including 900: the button is enabled only while some row still
        // has read "false".
        boolean hasUnread = false;
        for (Map message : messages) {
            if ("false".equals(message.get("read"))) {
                hasUnread = true;
                break;
            }
        }
        markAllButton.setEnabled(hasUnread);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = messages.get(position);
        // Unread rows are marked as they open; positions index messages directly, because the list
        // keeps no header.
        if (map.get("read").equals("false")) {
            markRead(map.get("id"), position);
        }

        // The route depends on the map. Non-empty content opens the web view with the whole map;
        // otherwise an actionType of "visit_code" fetches that code's details, and anything else
        // goes to jumpAction. When content is empty, actionType must be present.
        if (!TextUtils.isEmpty(map.get("content"))) {
            //富文本
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("message", map);
            startActivity(intent);
        } else if (map.get("actionType").equals("visit_code")) {
            //获取二维码详情
            loadVisitCode(map.get("actionId"));
        } else {
            jumpAction(map);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        DialogUtils.show(new BottomSheet.Builder(this, R.style.MyBottomSheet_StyleDialog).
                sheet(R.menu.message).
                listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menuDel:
                                deleteMessage(messages.get(position).get("id"));
                                // Recorded so that a 1011 success removes this row.
                                markingPosition = position;
                                break;
                        }
                    }
                }).build(), R.id.menuDel);
        // Consumes the long-press so a click does not also fire.
        return true;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list.
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        // Advances the page; a failed load rolls it back in onHttpFail.
        page++;
        loadMessages();
    }

    /**
     * 获取消息列表
     */
    private void loadMessages() {

        ApiRequest loadMessagesRequest = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/users/me/msgs";
            }
        };

        loadMessagesRequest.setRequestId(1009);
        loadMessagesRequest.addHeader("Authorization", getHeaderToken());
        loadMessagesRequest.setPage(page);
        HttpCallback callback = new HttpCallback(this, MessageListResponse.class);
        HttpManager.getInstance().get(this, loadMessagesRequest, callback);
    }

    private void handleMessageList(MessageListResponse response) {
        // Only the first page replaces the list; later pages are appended.
        if (page <= 1) {
            messages.clear();
        }
        // A page of fewer than 20 is taken as the last. 13 items stop further loading, while
        // exactly 20 leaves loading on, and the next page may come back empty or as error code 2.
        if (response.getResult().msgs.size() < 20) {
            refreshLayout.setNoMore();
        }

        for (MessageListResponse.MessageItem item : response.getResult().msgs) {
            messages.add(item.getMap());
        }
    }

    /**
     * 删除消息
     *
     * @param messageId 消息id
     */
    protected void deleteMessage(String messageId) {
        loadingView.show();
        DeleteCommentParams deleteRequest = new DeleteCommentParams();
        deleteRequest.setRequestId(1011);
        deleteRequest.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, ApplyResponse.class);
        // The message id fills the path; the success handler ignores the response body and only
        // removes the row.
        HttpManager.getInstance().delete(this, DeleteCommentParams.setPathParamValue("api/fenvotra/users/me/msgs/<msg_id>", "<msg_id>", messageId), deleteRequest, callback);
    }

    class MessageAdapter extends SimpleAdapter {

        public MessageAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView) view.findViewById(R.id.tvName);
            HashMap<?, ?> message = messages.get(position);
            // Unread rows are drawn in black and the rest in gray, reading the row's state from
            // messages by position.
            if ("false".equals(message.get("read"))) {
                textView.setTextColor(getResources().getColor(R.color.black));
            } else {
                textView.setTextColor(getResources().getColor(R.color.common_textView_hint_Gray));
            }
            return view;
        }
    }

    /**
     * 标记已读
     */
    private void markRead(String msgIds, int position) {
        this.markingPosition = position;
        // Only mark-all shows the blocking loading view.
        if (markingPosition == -1) {
            loadingView.show();
        }
        // The id is parsed as an int, so "-1" asks for all messages; a non-numeric id throws
        // NumberFormatException.
        markMsgRead(Integer.parseInt(msgIds));
    }

    @Override
    public void onRightBtnClick(View v) {
        // Nothing is sent for an empty list.
        if (!messages.isEmpty()) {
            markRead("-1", -1);
        }
    }

    private void initViews() {
        messages = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
        // Binds the "message" and "time" keys to tvName and tvTime.
        adapter = new MessageAdapter(this, messages, R.layout.adp_item_home_message,
                new String[]{"message", "time"}, new int[]{R.id.tvName, R.id.tvTime});

        // A throwaway header is added before setAdapter and removed right after, so no header
        // remains and click positions match the messages list.
        View header = new View(this);
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.removeHeaderView(header);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        setRefreshEmptyView(listView, R.string.hint_empty_message);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // Called after both listeners are attached.
        refreshLayout.init();
    }

    /**
     * 获取通行码详情
     */
    private void loadVisitCode(String id) {
        loadingView.show();
        VisitCodeParams params = new VisitCodeParams();
        params.setRequestId(900);
        params.addHeader("Authorization", getHeaderToken());
        // The id comes from the message's actionId; the response opens VisitCodeDetailActivity in
        // onHttpSuc.
        params.setId(id);

        HttpCallback callback = new HttpCallback(this, VisitCodeResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
}
