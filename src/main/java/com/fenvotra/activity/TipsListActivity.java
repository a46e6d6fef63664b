/*
 * Shows a paged list of messages of one style, taken from the launching Intent, and opens the
 * matching detail screen when a row is tapped. Each request is dispatched through FenvotraApp
 * together with myHandler and a "what" code, and myHandler sends each reply to the handler method
 * for that code. refresh, the more listener and initMessageData share the paging state (data and
 * lastID). Tapping an unread row marks it read, and long-pressing deletes it after a confirmation
 * dialog. Opened announcements are recorded in shared preferences, keyed by user and region.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MessageListAdapter;
import com.fenvotra.comm.threads.ActivityListQuerySource;
import com.fenvotra.comm.threads.FindReportDetailSource;
import com.fenvotra.comm.threads.HotPointListSource;
import com.fenvotra.comm.threads.MainSource;
import com.fenvotra.comm.threads.MessageListSource;
import com.fenvotra.comm.threads.MessageReadSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ActivityListReq;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;
import com.fenvotra.model.http.MessageListReq;
import com.fenvotra.model.http.MessageListRsp;
import com.fenvotra.model.http.MessageReadReq;
import com.fenvotra.model.http.ReportDetailReq;
import com.fenvotra.model.http.ReportDetailRsp;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.model.http.TopicListRsp;
import com.fenvotra.view.RefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class TipsListActivity extends BaseActivity {

    private RefreshListView listView;
    private MessageListAdapter adapter;
    private String title = "";
    private String style;
    private int currentPageIndex = 0;
    /**
     * Id of the last message received. It is sent as the cursor for the next page, and "0" starts
     * from the beginning.
     */
    private String lastID = "0";
    /**
     * Sent with every list request. A reply with fewer items than this tells the list view that
     * nothing more can be loaded.
     */
    private int pageSize = 20;
    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter shows the
     * changes after notifyDataSetChanged.
     */
    private List<MessageListRsp.FenvotraMessage> data = new ArrayList<MessageListRsp.FenvotraMessage>();
    
    /**
     * Hot point property saved when an MR row is tapped. initHotpointData reads it back when the
     * reply arrives.
     */
    private String property;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_list);
        initView();
        initData();
    }
    
    private void initView() {
        listView = (RefreshListView) findViewById(R.id.data_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                
                // List positions run one ahead of data indices, so position 1 maps to data.get(0).
                // Status "0" marks an unread row. It is set to "1" locally so the row redraws as
                // read and the relationship screen is flagged to refresh, and the read report is
                // sent with code 6, whose reply is ignored.
                if(data.get(position -1).getStatus().equals("0")){
                    data.get(position -1).setStatus("1");
                    RelationshipFragment.isNeedRefresh = true;
                    MessageReadReq messageReadReq = new MessageReadReq("", "", data.get(position -1).getMsgId(), "1");
                    FenvotraApp.Instance().dispatch(new MessageReadSource(myHandler, 6, messageReadReq));
                }
                // The detail is opened whether or not the row was unread, using the row's
                // objectId, the list style and the row's property.
                onMessageItemClick(data.get(position -1).getObjectId() + "", style, data.get(position -1).getProperty());
            
            }
            
        });
        
        // Pull-to-refresh clears the list and the cursor before loading the first page again.
        listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Loading more reuses the current lastID cursor, so the request continues after the last
        // message received.
        listView.setOnMoreListener(new RefreshListView.OnMoreListener(){

            @Override
            public void onMore() {
                initDataByPageIndex();
              
            }
            
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same one-position offset as clicks. Returning true consumes the long
                // press, so no item click follows it.
                deleteTips(data.get(position -1).getMsgId(), position-1);
                return true;
            }

        });
    }
    
    /***
     * 删除tips即把tips的状态改为status=2
     */
    private void deleteTips(final String id, final int index) {
        // Only the positive button leads to deletion. The negative button just closes the dialog.
        simpleDialog.setMessage("确定要删除吗？");
        simpleDialog.setPositiveText("确定");
        simpleDialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
                loadingDialog.showDialog();
                deleteTipsByStyle(id, index);
            }

        });
        simpleDialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
            }

        });
        simpleDialog.show();
    }
    
    /***
     *  从列表中移除该项，并提交status=2
     */
    private void deleteTipsByStyle(String id, int index) {
        loadingDialog.showDialog();
        // The row leaves the list at once. Status "2" is then sent with code 7, and
        // initDeleteMessageData only shows a toast for the outcome.
        data.remove(index);
        adapter.notifyDataSetChanged();
        MessageReadReq messageReadReq = new MessageReadReq("", "", id, "2");
        FenvotraApp.Instance().dispatch(new MessageReadSource(myHandler, 7, messageReadReq));
    }

    private void initData() {
        // style decides both which messages the list request asks for and which branch of
        // onMessageItemClick handles a tap.
        style = getIntent().getStringExtra("style");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The loading dialog stays up until initMessageData handles the first reply.
        loadingDialog.showDialog();
        initDataByPageIndex();
    }

    private void refresh() {
        // Resetting the cursor to "0" and clearing data in place lets the next reply rebuild the
        // list in the same adapter.
        currentPageIndex = 0;
        lastID = "0";
        data.removeAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        initDataByPageIndex();
    }

    private void initDataByPageIndex() {
        // Style, user id, cursor, page index and page size all travel as strings. The reply comes
        // back with what code -1.
        MessageListReq ms = new MessageListReq(style, getUserID(), lastID, currentPageIndex + "", pageSize + "");
        FenvotraApp.Instance().dispatch(new MessageListSource(myHandler, -1, ms));
    }
    
    /**
     * Each what code matches the code given when the request was dispatched. -1 is a list page, 0
     * a repair report, 1 an activity, 2 a hot point, 3 an announcement, 4 a complaint, 5 a topic,
     * 6 a read report and 7 a delete.
     */
    private Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    initMessageData((MessageListRsp) msg.obj);
                    break;
                case 0:
                    initRepairData((ReportDetailRsp) msg.obj);
                    break;
                case 1:
                    initFunctionData((ActivityListRsp) msg.obj);
                    break;
                case 2:
                    initHotpointData((HotPointListRsp) msg.obj);
                    break;
                case 3:
                    initAnnoData((AnnoListRsp) msg.obj);
                    break;
                case 4:
                    initComplainData((ReportDetailRsp) msg.obj);
                    break;
                case 5:
                    initTopicData((TopicListRsp) msg.obj);
                    break;
                case 6:
                    initReadMessageData((BaseRspModel) msg.obj);
                    break;
                case 7:
                    initDeleteMessageData((BaseRspModel) msg.obj);
                    break;
            }
        };
    };

    public void onBackClick(View view) {
        finish();
    }

    private void onMessageItemClick(String id, String type, String property) {
        // The item's id plus one is passed as the id argument of the list queries. For example, id
        // "41" gives nextId "42".
        String nextId = (Integer.parseInt(id) +1) + "";
        // Each style has its own request and what code. MY opens the feedback conversation
        // directly without a request, and MF and MZ do nothing.
        if (type.equals("MG")) {// 社区公告
            loadingDialog.showDialog();
            AnnoListReq request = new AnnoListReq(getRegion(), nextId, "", "", 1, 1);
            FenvotraApp.Instance().dispatch(new MainSource(myHandler, request, 3, 0));
        } else if (type.equals("MH")) { // 活动
            loadingDialog.showDialog();
            ActivityListReq req = new ActivityListReq(getUserID(), nextId, SystemConfig.getRegion(this),
                    "1", null, null, "1", "1");
            FenvotraApp.Instance().dispatch(new ActivityListQuerySource(myHandler, 1, req));
        } else if (type.equals("MR")) {// 热点
            loadingDialog.showDialog();
            // Stored here because the hot point reply carries no property of its own, and
            // initHotpointData needs it.
            this.property = property;
            HotPointListReq req = new HotPointListReq(property, SystemConfig.getRegion(this), getUserID(), nextId, "1",
                    "1");
            FenvotraApp.Instance().dispatch(new HotPointListSource(myHandler, 2, req));
        } else if (type.equals("MF")) {
        } else if (type.equals("MB")) {// 报修
            // Report lookups take the item's own id, so the added one is taken off again: "42"
            // becomes "41".
            String _id=(Integer.parseInt(nextId)-1)+"";
            loadingDialog.showDialog();
            ReportDetailReq req = new ReportDetailReq(_id);
            FenvotraApp.Instance().dispatch(new FindReportDetailSource(myHandler, req, 0));
        } else if (type.equals("MS")) {// 投诉建议
        	String _id=(Integer.parseInt(nextId)-1)+"";
            loadingDialog.showDialog();
            ReportDetailReq req = new ReportDetailReq(_id);
            FenvotraApp.Instance().dispatch(new FindReportDetailSource(myHandler, req, 4));
        } else if (type.equals("MT")) {// 话题
            loadingDialog.showDialog();
            TopicListReq req = new TopicListReq("0", nextId,
                    SystemConfig.getRegion(this), "", null, null, 0, 1, "1");
            FenvotraApp.Instance().dispatch(new MainSource(myHandler, req, 5, 0));
        } else if (type.equals("MZ")) {

        } else if (type.equals("MY")) {// 反馈
            Intent intent = new Intent(this, FeebBackConversationActivity.class);
            startActivity(intent);
        }
    }
    
    private void initDeleteMessageData(BaseRspModel result){
        loadingDialog.closeDialog();
        // A head code of "000" counts as success. A null result closes the dialog without any
        // toast.
        if (result != null && result.getHead().getCode().equals("000")) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        } else if (result != null) {
            Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * The read status was already changed locally on click, so the reply is not used.
     */
    private void initReadMessageData(BaseRspModel result){
        //读消息不关注结果   
    }
    
    private void initMessageData(MessageListRsp result){
        loadingDialog.closeDialog();
        listView.onRefreshComplete();
        // Example: with pageSize 20, a reply of 12 messages appends all 12, moves lastID to the
        // 12th message's id, and stops further loading. A reply of exactly 20 keeps loading
        // enabled.
        if(result != null &&result.getData() != null&&result.getData().size() >0){
            for (MessageListRsp.FenvotraMessage message : result.getData()) {
                data.add(message);
            }
            int lastSize = (result.getData().size() - 1);
            lastID = result.getData().get(lastSize).getMsgId();
            if (pageSize > result.getData().size()) {
                listView.onLoadComplete(false);
            } else {
                listView.onLoadComplete(true);
            }
        }else{
            listView.onLoadComplete(false);
        }
        
        // The first reply creates the adapter over data. Later replies only notify it, because
        // data is the same list object.
        if(adapter == null){
            adapter = new MessageListAdapter(this, data );
            listView.setAdapter(adapter);
        }  else{
            adapter.notifyDataSetChanged();
        }
    }
    
    public void initAnnoData(AnnoListRsp result){
        loadingDialog.closeDialog();
        if (result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size()>0) {
        	// Loads readAnnoStr, which checkRead and writeRead depend on. It must run before
        	// writeRead.
        	readStrInfo();
        	// Type "3" announcements open their content URL in SportGamesActivity. All other types
        	// pass the whole announcement object to AnnoDetailActivity.
        	if(result.getData().getList().get(0).getType().equals("3")){
        		Intent intent = new Intent(this, SportGamesActivity.class);
                intent.putExtra("url", result.getData().getList().get(0).getContentUrl());
                startActivity(intent);
        	}else{
	            Intent intent = new Intent(this, AnnoDetailActivity.class);
	            intent.putExtra("anno", (Serializable) result.getData().getList().get(0));
	            startActivity(intent);
	            
        	}
            // The announcement id is recorded as read after the detail screen has been started.
            writeRead(result.getData().getList().get(0).getAnnoId());
        } else {
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Opens the first activity in the reply in FunctionDetailActivity. An empty or null reply
     * shows a failure toast.
     */
    public void initFunctionData(ActivityListRsp result){
        loadingDialog.closeDialog();
        if (result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size()>0) {
            Intent intent = new Intent(this, FunctionDetailActivity.class);
            intent.putExtra("detail", (Serializable) result.getData().getList().get(0));
            startActivity(intent);
        } else {
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void initHotpointData(HotPointListRsp result){
        loadingDialog.closeDialog();
        if(result != null && result.getData() != null && result.getData().getList()!=null
                && result.getData().getList().size()>0){
            Intent intent  = new Intent(this, HotPointDetailActivity.class);
            intent.putExtra("detail", (Serializable)result.getData().getList().get(0));
            // Any property other than "1" becomes "0", so the later parseInt always receives "1"
            // or "0".
            if (property.equals("1")) {
                this.property = "1";
            } else {
                this.property = "0";
            }
            intent.putExtra("type", Integer.parseInt(property));
            startActivity(intent);
        } else{
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void initRepairData(ReportDetailRsp result) {
        loadingDialog.closeDialog();
        // Success again means head code "000". The ReportBean in the reply is passed on with
        // source "tips".
        if (result != null && result.getHead().getCode().equals("000")) {
            ReportBean item = result.getData();
            Intent intent = new Intent(this, RepairDetailActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("source", "tips");
            startActivity(intent);
        } else {
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void initComplainData(ReportDetailRsp result) {
        loadingDialog.closeDialog();
        // Same handling as initRepairData, but it opens the complaint detail screen.
        if (result != null && result.getHead().getCode().equals("000")) {
            ReportBean item = result.getData();
            Intent intent = new Intent(this, ComplainDetailActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("source", "tips");
            startActivity(intent);
        } else {
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void initTopicData(TopicListRsp result) {
        loadingDialog.closeDialog();
        if (result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0) {
            // The first topic in the reply is opened. An empty or null reply shows a failure
            // toast.
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topic", (Serializable) result.getData().getList().get(0));
            startActivity(intent);

        } else {
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Comma-separated ids of read announcements. It is stored under a key built from the user id
     * and the region, so each user and region keeps a separate list.
     */
    private String readAnnoStr;
    private void readStrInfo() {
        SharedPreferences sp = getSharedPreferences("ANNO_INFO", MODE_PRIVATE);
        readAnnoStr = sp.getString(getUserID() + "_ANNO_READ_INFO_" + getRegion(), "");
    }

    private void writeRead(String id) {
        if (!checkRead(id)) {
            // Each id is added with a leading comma. For example, "" becomes ",17", and then
            // ",17,25".
            readAnnoStr += "," + id;
            SharedPreferences sp = getSharedPreferences("ANNO_INFO", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(getUserID() + "_ANNO_READ_INFO_" + getRegion(), readAnnoStr);
            // commit writes the preference synchronously before returning.
            edit.commit();
        }
    }

    private boolean checkRead(String annoID) {
        boolean isRead = false;
        // A string with no comma holds no recorded ids, so the answer is false. Otherwise, each
        // piece of the split is compared with annoID.
        if (readAnnoStr.contains(",")) {
            String[] strs = readAnnoStr.split(",");
            for (String id : strs) {
                if (id.equals(annoID))
                    return true;
            }
        } else {
            return false;
        }
        return isRead;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Rows marked read before a detail screen was opened are redrawn when this screen returns.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
