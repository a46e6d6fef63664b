/*
 * Shows one hot-point item passed in through the "detail" intent extra, split into two tabs chosen
 * by currentStyle: tab 0 lists arguments under a header, or shows a fixed detail area with a focus
 * button when the "type" extra is 1, and tab 1 lists comments with an input bar and emoji panel.
 * Each network request is dispatched as a source object that carries myHandler and a message code,
 * and handleMessage routes each reply to an init method that closes the loading dialog and updates
 * the view. Paging state is kept per tab in currentPageIndex and lastId, indexed by currentStyle.
 * Agreement choices are saved in SharedPreferences as a comma-separated id string per item and
 * user, and static flags let other screens ask for updates when this one resumes.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.adapter.HotPointArgumentAdapter;
import com.fenvotra.comm.threads.HotPointArgumentListSource;
import com.fenvotra.comm.threads.HotPointBelaudSource;
import com.fenvotra.comm.threads.HotPointCommentListSource;
import com.fenvotra.comm.threads.HotPointCommentSource;
import com.fenvotra.comm.threads.HotPointDeleteSource;
import com.fenvotra.comm.threads.HotPointFocusSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointArgumentListReq;
import com.fenvotra.model.http.HotPointArgumentListRsp;
import com.fenvotra.model.http.HotPointArgumentListRsp.HotPointArgumentListItem;
import com.fenvotra.model.http.HotPointBelaudReq;
import com.fenvotra.model.http.HotPointCommentListReq;
import com.fenvotra.model.http.HotPointCommentListRsp;
import com.fenvotra.model.http.HotPointCommentReq;
import com.fenvotra.model.http.HotPointDeleteReq;
import com.fenvotra.model.http.HotPointFocusReq;
import com.fenvotra.model.http.HotPointListRsp.HotPointListItem;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点详情
 */
@SuppressLint("HandlerLeak")
public class HotPointDetailActivity extends BaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,OnClickListener {

    /** Handler 消息类型 */
    private static final int QUERY = 0;

    private static final int QUERY_COMMENT = 1;

    private static final int SUBMIT_COMMENT = 2;

    private static final int DELETE = 3;

    private static final int FOCUS = 4;

    private static final int BELAUD = 5;

    /**
     * No method in this class dispatches this code; the argument adapter receives myHandler, and
     * the message carries the operation type in arg1 and the argument id in arg2.
     */
    private static final int REQ_BELAUD = 99;

    /** 标签图片类型 */
    private static final int HOTPOINT = 1;

    /**
     * Static, so another screen can set it; onResume reloads the current tab once and clears it.
     */
    public static boolean isNeedFresh = false;

    /** 是否添加观点完成 */
    public static boolean isAddArgumentFinished = false;

    /** 是否删除观点完成 */
    public static boolean isDeleteArgumentFinished = false;

    private RefreshListView2 detailListView;

    private TextView btn_detail;

    private TextView btn_state;

    /** 0 代表详情 ， 1 代表讨论区 */
    private int currentStyle = 0;

    /**
     * Together with isCommentLoad, makes each tab request its first page only once; later tab
     * switches just change visibility.
     */
    private boolean isDetailLoad = false;

    private boolean isCommentLoad = false;

    /**
     * Page counter per tab, index 0 for arguments and 1 for comments; it is incremented before
     * each request, so the first request sends page 1.
     */
    private int[] currentPageIndex = new int[2];

    /**
     * Cursor per tab: the id of the last item received, sent with the next page request; "0" means
     * start from the beginning.
     */
    private String[] lastId = {"0", "0"};

    private HotPointArgumentAdapter hotPointArgumentAdapter;

    /**
     * Passed by reference to the argument adapter, so appending here and calling
     * notifyDataSetChanged updates the list; refresh empties this same list rather than replacing
     * it.
     */
    private List<HotPointArgumentListItem> dataList = new ArrayList<HotPointArgumentListItem>();

    private List<CommentBean> commentList = new ArrayList<CommentBean>();

    private CommonCommentAdapter hotPointCommentAdapter;

    /**
     * Recipient of the next comment; tapping a comment row sets it to that comment's author, and
     * resetEdit clears it.
     */
    private String toUserID = "0";

    private HotPointListItem detail;

    /**
     * Set in initDetail when the item's user id equals the current user's; initData calls
     * initDetail before initDeleteArea, so the popup button reads delete for the owner and report
     * otherwise.
     */
    private boolean isMine = false;

    private PopupWindow popWindow;

    private View headerView;

    private ImageView tag_wy_img;

    private ImageView tag_wy_img2;

    private TextView tv_text_num;

    private RefreshListView2 commentListView;

    private LinearLayout comment_area;

    /**
     * 0 shows the argument list with header; 1 shows the fixed detail area with the focus button
     * and hides the tab buttons.
     */
    private int type = 0;

    /**
     * Only afterTextChanged does work, updating the remaining-characters counter after each edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            setLeftCount();
        }
    };

    /**
     * Remaining count is MAX_COUNT minus the text length: empty text gives 200 and hides the
     * counter, 189 characters give 11 in gray, 190 give 10 in red. More than 200 characters shows
     * a negative number; onSubmitClick rejects such text.
     */
    private void setLeftCount() {
        int num = MAX_COUNT - et_comment_content.getText().toString().length();
        if (num == MAX_COUNT) {
            tv_text_num.setVisibility(View.GONE);
        } else {
            tv_text_num.setVisibility(View.VISIBLE);
        }
        tv_text_num.setText("" + num);
        if (num > 10) {
            tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
        } else {
            tv_text_num.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Created on the main thread, so results posted by the sources are handled on the UI thread;
     * each case casts msg.obj to the response type that its request produces.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case QUERY:
                    initArgumentData((HotPointArgumentListRsp) msg.obj);
                    break;
                case QUERY_COMMENT:
                    initCommentData((HotPointCommentListRsp) msg.obj);
                    break;
                case SUBMIT_COMMENT:
                    initCommentSubmit((BaseRspModel) msg.obj);
                    break;
                case DELETE:
                    initHotPointDelete((BaseRspModel) msg.obj);
                    break;
                case FOCUS:
                    initHotPointFocus((BaseRspModel) msg.obj);
                    break;
                case BELAUD:
                    initHotPointBelaud((BaseRspModel) msg.obj);
                    break;
                case REQ_BELAUD:
                    // Saved before sending so that writeAgree, run after a successful reply, knows
                    // which argument id to add or remove.
                    agreeType = msg.arg1;
                    agreeID = msg.arg2;
                    hotPointBelaud(msg.arg1 + "", msg.arg2 + "");
                    break;
            }
        }
    };

    /**
     * Tracks whether the delete/report popup is showing; the dismiss listener clears it when the
     * popup closes by other means, such as the back key.
     */
    private boolean isOpen = false;

    /** 标准长度 **/
    private static final int MAX_COUNT = 200;

    /**
     * The extras must be read before initView and initData, since both use detail and type.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_hotpoint_detail);
        FenvotraApp.Instance().addActivity(this);
        detail = (HotPointListItem) getIntent().getSerializableExtra("detail");
        type = getIntent().getIntExtra("type", 0);
        initView();
        initData();
    }

    private void initView() {
        detailListView = (RefreshListView2) findViewById(R.id.detail_list);
        commentListView = (RefreshListView2) findViewById(R.id.data_comment_list);

        btn_detail = (TextView) findViewById(R.id.btn_detail);
        btn_state = (TextView) findViewById(R.id.btn_state);
        btn_detail.setText("议题详情");
        btn_state.setText("讨论区");
        btn_detail.setOnClickListener(this);
        btn_state.setOnClickListener(this);
        LayoutInflater inflater = getLayoutInflater();
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        comment_area = (LinearLayout) findViewById(R.id.comment_area);

        // Returns false so the list still scrolls; hideEmoji also clears any draft text and reply
        // target through resetEdit.
        commentListView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                hideEmoji();
                return false;
            }
        });
        // The emoji panel starts hidden; showEmoji is the only method that makes it visible.
        findViewById(R.id.emojicons).setVisibility(View.GONE);
        et_comment_content = (EmojiconEditText) findViewById(R.id.et_comment_content);
        et_comment_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.emojicons).setVisibility(View.GONE);
                findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
            }
        });
        et_comment_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.emojicons).setVisibility(View.GONE);
                    findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
                }
            }
        });
        et_comment_content.addTextChangedListener(mTextWatcher);

        // Inflated with no parent so it can be added below as a list header.
        headerView = inflater.inflate(R.layout.activity_hotpoint_detail_header, null);

        detailListView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // Visitors get the register dialog; others start a reply to the tapped comment's author.
        commentListView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (FenvotraApp.Instance().isVisitor()) {
                    showRegisterDialog();
                } else {
                    if (comment_area.getVisibility() == View.GONE) {
                        comment_area.setVisibility(View.VISIBLE);
                    }
                    // The header count is subtracted to map list positions to commentList: with
                    // one header view, position 1 is index 0.
                    CommentBean c = commentList.get(i - commentListView.getHeaderViewsCount());
                    toUserID = c.getFromUserId();
                    et_comment_content.setHint("回复" + c.getFromUserName() + ":");
                    et_comment_content.requestFocus();
                    // Toggling here brings up the keyboard after focus moves to the input field.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Both lists share the same refresh and load-more logic; those methods act on
        // currentStyle, which matches the visible list.
        detailListView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
            public void onRefresh() {
                refresh();
            }
        });

        detailListView.setOnMoreListener(new RefreshListView2.OnMoreListener() {
            public void onMore() {
                initDataByPageIndex();
            }
        });

        commentListView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
            public void onRefresh() {
                refresh();
            }
        });

        commentListView.setOnMoreListener(new RefreshListView2.OnMoreListener() {
            public void onMore() {
                initDataByPageIndex();
            }
        });
        commentListView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                hideEmoji();
                return false;
            }
        });
        tag_wy_img = (ImageView) headerView.findViewById(R.id.tag_wy_img);
        // Added as a non-selectable header before setAdapter, which older platform versions
        // require.
        detailListView.addHeaderView(headerView, null, false);
        hotPointArgumentAdapter = new HotPointArgumentAdapter(HotPointDetailActivity.this, myHandler, dataList);
        detailListView.setAdapter(hotPointArgumentAdapter);
    }

    /**
     * Applies button styles and visibility for the current tab, loads that tab's first page once,
     * and then rebuilds the delete/report popup.
     */
    private void initData() {
        if (currentStyle == 0) {
            btn_detail.setBackgroundResource(R.drawable.btn_new_topic_pressed);
            btn_detail.setTextColor(Color.WHITE);
            btn_state.setBackgroundResource(R.drawable.btn_my_topic_normal);
            btn_state.setTextColor(getResources().getColor(R.color.text_light_orange));

            commentListView.setVisibility(View.GONE);
            // With type 1 the tab buttons are hidden, so the comment tab cannot be reached from
            // this screen.
            if (type == 0) {
                detailListView.setVisibility(View.VISIBLE);
                findViewById(R.id.detail_area).setVisibility(View.GONE);
            } else {
                detailListView.setVisibility(View.GONE);
                findViewById(R.id.detail_area).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_area).setVisibility(View.GONE);
                findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_title)).setText("议题详情");
            }
            comment_area.setVisibility(View.GONE);

            // The no-data area only reflects the comment list, so it is hidden on the detail tab.
            findViewById(R.id.no_data_area).setVisibility(View.GONE);
            if (!isDetailLoad)
                initDetail();
        } else {
            btn_state.setBackgroundResource(R.drawable.btn_my_topic_pressed);
            btn_state.setTextColor(Color.WHITE);
            btn_detail.setBackgroundResource(R.drawable.btn_new_topic_normal);
            btn_detail.setTextColor(getResources().getColor(R.color.text_light_orange));

            commentListView.setVisibility(View.VISIBLE);
            detailListView.setVisibility(View.GONE);
            findViewById(R.id.detail_area).setVisibility(View.GONE);
            comment_area.setVisibility(View.VISIBLE);
            if (!isCommentLoad)
                initComment();
        }
        initDeleteArea();
    }

    /**
     * Builds a new popup each time it runs; the button label and action depend on isMine at that
     * moment.
     */
    private void initDeleteArea() {
        ((ImageButton) findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.mytopic_detail_delete, null);
        // Made focusable so the popup receives key input and the back key can dismiss it.
        popWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                isOpen = false;
            }
        });
        Button delete = (Button) view.findViewById(R.id.delete);
        if (isMine)
            delete.setText("删除");
        else
            delete.setText("举报");
        delete.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                if (isMine)
                    deleteHotPoint();
                else
                    reportHotPoint();

                // The popup is open when its button is tapped, so this call takes the close branch
                // of onDeleteClick.
                onDeleteClick(arg0);
            }
        });
        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                onDeleteClick(arg0);
            }
        });

    }

    /**
     * After this a submitted comment has an empty recipient.
     */
    private void resetEdit() {
        et_comment_content.setText("");
        et_comment_content.setHint("");
        toUserID = "";
    }

    /**
     * Resets only the current tab's page and cursor and empties its list in place, so the next
     * request is page 1 from cursor "0".
     */
    private void refresh() {
        resetEdit();
        currentPageIndex[currentStyle] = 0;
        lastId[currentStyle] = "0";
        if (currentStyle == 0)
            dataList.removeAll(dataList);
        else if (currentStyle == 1)
            commentList.removeAll(commentList);

        initDataByPageIndex();
    }

    /**
     * Expects the focus count as a decimal string; with a count of "7" the hint says 3 more are
     * needed, the threshold being 10.
     */
    private void initDetailNoArgument() {
        ((TextView) findViewById(R.id.btn_attention_txt2)).setText("关注 " + detail.getFocusCount());
        ((TextView) findViewById(R.id.tv_attention2)).setText("还需 " + (10 - Integer.parseInt(detail.getFocusCount()))
                + "个关注即可成为正式议题");
        ((TextView) findViewById(R.id.tv_no2)).setText(formatIds(detail.getHotId()));
        ((EmojiconTextView) findViewById(R.id.tv_topic_content2)).setText("　　　" + detail.getContent());
        ((TextView) findViewById(R.id.tv_time2)).setText("发起时间："
                + DateTimeUtil.getCustomerDate("yyyy-MM-dd HH:mm:ss", detail.getCreateDate()));
        ((TextView) findViewById(R.id.tv_user_name2)).setText(detail.getNickName());
        tag_wy_img2 = (ImageView) findViewById(R.id.tag_wy_img2);
        ImageView user_img = (ImageView) findViewById(R.id.user_img2);
        // Only names longer than one character are loaded; anything else gets the default avatar.
        if (detail.getUserImg() != null && detail.getUserImg().length() > 1)
            imageLoader.displayImage("http://images.example/pub/" + detail.getUserImg(), user_img);
        else
            user_img.setImageDrawable(getResources().getDrawable(R.drawable.user_img_default));

        // Shows a small label image chosen from the user's labels, or hides the image view when
        // there are none.
        if (detail.getUserLabels() != null && detail.getUserLabels().size() > 0) {
            TagUtil tagUtil = new TagUtil();
            tag_wy_img2.setScaleType(ScaleType.FIT_XY);
            tag_wy_img2.setImageResource(tagUtil.getSmallTagImg(HOTPOINT, detail.getUserLabels()));
        } else {
            tag_wy_img2.setVisibility(View.GONE);
        }

        // Already focused: the button is grayed and onAttentionClick will not send another
        // request.
        if (detail.getIsFocus().equals("1")) {
            ((LinearLayout) findViewById(R.id.btn_attention_bg2)).setBackgroundResource(R.drawable.btn_common_gray);
            ((TextView) findViewById(R.id.btn_attention_txt2)).setText("已关注 " + detail.getFocusCount());
        }

    }

    /**
     * Reads the saved agreement string, keyed by item id and user id, and gives it to the adapter
     * before the list loads, then fills the header and requests the first page.
     */
    private void initDetailAndArgument() {
        SharedPreferences sp = getSharedPreferences("HOTPOINT_INFO", Context.MODE_PRIVATE);
        readStr = sp.getString("agree-" + detail.getHotId() + "-" + getUserID(), "");

        hotPointArgumentAdapter.setReadStr(readStr);
        ((TextView) headerView.findViewById(R.id.tv_no)).setText(formatIds(detail.getHotId()));
        ((EmojiconTextView) headerView.findViewById(R.id.tv_topic_content)).setText("　　　" + detail.getContent());
        ((TextView) headerView.findViewById(R.id.tv_time)).setText(DateTimeUtil.getCustomerDate("yyyy-MM-dd HH:mm:ss",
                detail.getCreateDate()));
        ((TextView) headerView.findViewById(R.id.tv_user_name)).setText(detail.getNickName());

        ImageView user_img = (ImageView) headerView.findViewById(R.id.user_img);
        if (detail.getUserImg() != null && detail.getUserImg().length() > 1)
            imageLoader.displayImage("http://images.example/pub/" + detail.getUserImg(), user_img);
        else
            user_img.setImageDrawable(getResources().getDrawable(R.drawable.user_img_default));

        if (detail.getUserLabels() != null && detail.getUserLabels().size() > 0) {
            TagUtil tagUtil = new TagUtil();
            // tag_wy_img (layout.activity_hotpoint_detail_header.xml中配置)
            // 在表头中引用
            tag_wy_img.setScaleType(ScaleType.FIT_XY);
            tag_wy_img.setImageResource(tagUtil.getSmallTagImg(HOTPOINT, detail.getUserLabels()));
        } else {
            tag_wy_img.setVisibility(View.GONE);
        }

        // Shows the section with the time the item became formal, read from the modify date.
        headerView.findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
        ((TextView) headerView.findViewById(R.id.tv_topic_time)).setText("转为正式议题时间：" + detail.getModifyDate());

        // When isView is "1" the add-argument button is styled as already posted and its click
        // handler is removed.
        if (detail.getIsView() != null && detail.getIsView().equals("1")) {
            headerView.findViewById(R.id.add_argument).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.add_argument_img)).setImageResource(R.drawable.icon_agreement_pressed);
            headerView.findViewById(R.id.add_argument).setBackgroundResource(0);
            ((TextView) headerView.findViewById(R.id.btn_add_txt)).setText("已发表");
            ((TextView) headerView.findViewById(R.id.btn_add_txt)).setTextColor(getResources().getColor(
                    R.color.text_light_gray));
            headerView.findViewById(R.id.add_argument).setOnClickListener(null);
        }

        initDataByPageIndex();
    }

    /**
     * The ownership check runs first so isMine is set before the popup is built in initData.
     */
    private void initDetail() {
        if (getUserID().equals(detail.getUserId())) {
            isMine = true;
            ((ImageButton) findViewById(R.id.btn_delete)).setBackgroundResource(R.drawable.btn_manage);
        }
        if (type == 0)
            initDetailAndArgument();
        else if (type == 1)
            initDetailNoArgument();
        isDetailLoad = true;
    }

    /**
     * Marked as loaded when the request is sent, not when the reply arrives.
     */
    private void initComment() {
        initDataByPageIndex();
        isCommentLoad = true;
    }

    /** 读过的ID */
    private String readStr = "";

    /** 操作类型，1代表赞同 */
    private int agreeType = 0;

    /** 观点ID */
    private int agreeID = 0;

    /**
     * For type 1 the id is appended, so ",12" plus 15 gives ",12,15". Otherwise the string is
     * rebuilt without that id: ",12,15" minus 12 splits into "", "12", "15", skips the empty part
     * and 12, and yields ",15". The result is saved synchronously with commit, given to the
     * adapter, and the current tab reloads.
     */
    private void writeAgree() {

        if (agreeType == 1) {
            readStr = readStr + "," + agreeID;
        } else {
            String temp = "";
            String[] strs = readStr.split(",");
            for (String s : strs) {
                if (!s.equals(agreeID + "") && !s.equals(""))
                    temp += "," + s;
            }
            readStr = temp;
        }

        SharedPreferences sp = getSharedPreferences("HOTPOINT_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("agree-" + detail.getHotId() + "-" + getUserID(), readStr);
        edit.commit();

        hotPointArgumentAdapter.setReadStr(readStr);

        refresh();
    }

    /**
     * Shows the loading dialog, which each result handler closes, and asks for 20 items per page;
     * the argument request also sends the user id, while the comment request passes two empty
     * strings.
     */
    private void initDataByPageIndex() {
        loadingDialog.showDialog();
        currentPageIndex[currentStyle]++;
        if (currentStyle == 0) {
            HotPointArgumentListReq hotPointCommentListReq = new HotPointArgumentListReq(detail.getHotId(),
                    getUserID(), lastId[currentStyle], currentPageIndex[currentStyle], 20);
            FenvotraApp.Instance().dispatch(
                    new HotPointArgumentListSource(myHandler, QUERY, hotPointCommentListReq));
        } else {
            HotPointCommentListReq hotPointCommentListReq = new HotPointCommentListReq(detail.getHotId(),
                    lastId[currentStyle], "", "", currentPageIndex[currentStyle], 20);
            FenvotraApp.Instance().dispatch(
                    new HotPointCommentListSource(myHandler, QUERY_COMMENT, hotPointCommentListReq));
        }

    }

    /**
     * Its reply arrives as BELAUD and, on success, leads to writeAgree.
     */
    private void hotPointBelaud(String status, String argumentID) {
        loadingDialog.showDialog();
        HotPointBelaudReq hotPointBelaudReq = new HotPointBelaudReq(getUserID(), status, argumentID);
        FenvotraApp.Instance().dispatch(new HotPointBelaudSource(myHandler, BELAUD, hotPointBelaudReq));
    }

    /**
     * Appends the page and sets the cursor to the last item's view id; onLoadComplete gets true
     * when items came back and false for a missing or empty page.
     */
    private void initArgumentData(HotPointArgumentListRsp result) {
        loadingDialog.closeDialog();
        detailListView.onRefreshComplete();

        if (result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0) {
            if (dataList == null)
                dataList = new ArrayList<HotPointArgumentListItem>();
            for (HotPointArgumentListItem obj : result.getData().getList()) {
                dataList.add(obj);
            }
            // A page of 20 items gives index 19, the last one.
            int lastSize = result.getData().getList().size() - 1;
            lastId[currentStyle] = result.getData().getList().get(lastSize).getViewId();

            detailListView.onLoadComplete(true);
        } else {
            detailListView.onLoadComplete(false);
        }

        if (dataList.size() > 0) {
            if (hotPointArgumentAdapter == null) {
                hotPointArgumentAdapter = new HotPointArgumentAdapter(this, myHandler, dataList);
                detailListView.setAdapter(hotPointArgumentAdapter);
            } else
                hotPointArgumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as the argument list, but each item is converted to a CommentBean by CommentUtil,
     * and the no-data area replaces the list when commentList is empty.
     */
    private void initCommentData(HotPointCommentListRsp result) {

        loadingDialog.closeDialog();
        commentListView.onRefreshComplete();
        CommentUtil cu = new CommentUtil();
        if (result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0) {
            if (commentList == null)
                commentList = new ArrayList<CommentBean>();
            for (HotPointCommentListRsp.HotPointCommentListItem obj : result.getData().getList()) {
                commentList.add(cu.getCommentBeanByHotPoint(obj));
            }
            int lastSize = result.getData().getList().size() - 1;
            lastId[currentStyle] = result.getData().getList().get(lastSize).getCommentId();
            commentListView.onLoadComplete(true);
        } else {
            commentListView.onLoadComplete(false);
        }

        if (commentList.size() > 0) {
            findViewById(R.id.no_data_area).setVisibility(View.GONE);
            commentListView.setVisibility(View.VISIBLE);
            if (hotPointCommentAdapter == null) {
                hotPointCommentAdapter = new CommonCommentAdapter(this, commentList);
                commentListView.setAdapter(hotPointCommentAdapter);
            } else
                hotPointCommentAdapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.no_data_area).setVisibility(View.VISIBLE);

            commentListView.setVisibility(View.GONE);
        }
    }

    /**
     * On success the current tab reloads, and that reload also clears the draft through resetEdit;
     * a null result only closes the dialog.
     */
    private void initCommentSubmit(BaseRspModel result) {
        loadingDialog.closeDialog();
        // "000" is the success code. The error branch shows the server's message when a result
        // is present.
        if (result != null && result.getHead().getCode().equals("000")) {
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();

            refresh();
        } else if (result != null) {
            Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the list screen is flagged to refresh and this screen closes.
     */
    private void initHotPointDelete(BaseRspModel result) {
        loadingDialog.closeDialog();
        if (result != null && result.getHead().getCode().equals("000")) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            HotPointListActivity.isNeedRefresh = true;
            finish();
        } else if (result != null) {
            Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Updates the detail object in place: a count of "9" becomes "10", the hint shows 0 remaining,
     * and the 10-or-more check shows the formal-item toast.
     */
    private void initHotPointFocus(BaseRspModel result) {
        loadingDialog.closeDialog();
        if (result != null && result.getHead().getCode().equals("000")) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();

            ((LinearLayout) findViewById(R.id.btn_attention_bg2)).setBackgroundResource(R.drawable.btn_common_gray);
            detail.setIsFocus("1");
            detail.setFocusCount((Integer.parseInt(detail.getFocusCount()) + 1) + "");
            ((TextView) findViewById(R.id.btn_attention_txt2)).setText("已关注 " + detail.getFocusCount());
            ((TextView) findViewById(R.id.tv_attention2)).setText("还需 "
                    + (10 - Integer.parseInt(detail.getFocusCount())) + "个关注即可成为正式议题");
            if (Integer.parseInt(detail.getFocusCount()) >= 10) {
                Toast.makeText(this, "该议题已成为正式议题", Toast.LENGTH_SHORT).show();
            }
            HotPointListActivity.isNeedRefresh = true;
        } else if (result != null) {
            Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a successful reply changes the stored agreement string.
     */
    private void initHotPointBelaud(BaseRspModel result) {
        loadingDialog.closeDialog();
        if (result != null && result.getHead().getCode().equals("000")) {
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
            writeAgree();
        } else if (result != null) {
            Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation; only the positive button sends the delete request, whose reply
     * arrives as DELETE.
     */
    private void deleteHotPoint() {
        simpleDialog.setMessage("确定要删除议题吗？");
        simpleDialog.setPositiveText("确定");
        simpleDialog.setOnPositiveListener(new OnClickListener() {
            public void onClick(View v) {
                loadingDialog.showDialog();
                HotPointDeleteReq hotPointDeletereq = new HotPointDeleteReq(detail.getHotId(), getUserID());
                FenvotraApp.Instance().dispatch(new HotPointDeleteSource(myHandler, DELETE, hotPointDeletereq));
            }
        });
        simpleDialog.setOnNegativeListener(new OnClickListener() {
            public void onClick(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
    }

    /**
     * Visitors get the register dialog; others open the report screen with the item id and style
     * "S".
     */
    private void reportHotPoint() {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        } else {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("topicid", detail.getHotId());
            intent.putExtra("style", "S");
            startActivity(intent);
        }
    }

    /**
     * Public with a View parameter so a layout can bind it as a click handler; it sends a request
     * only while isFocus is "0".
     */
    public void onAttentionClick(View v) {
        if (detail.getIsFocus().equals("0")) {
            loadingDialog.showDialog();
            HotPointFocusReq hotPointFocusReq = new HotPointFocusReq(getUserID(), detail.getHotId());
            FenvotraApp.Instance().dispatch(new HotPointFocusSource(myHandler, FOCUS, hotPointFocusReq));
        }
    }

    /**
     * Toggles the popup at the bottom of the main view and keeps isOpen in step.
     */
    public void onDeleteClick(View view) {
        if (!isOpen) {
            isOpen = true;
            popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        } else {
            isOpen = false;
            popWindow.dismiss();
        }
    }

    /**
     * Visitors cannot comment. The text must be non-empty, not blank by StringUtil.isBlank, and at
     * most 200 characters: 201 characters show a toast and send nothing.
     */
    public void onSubmitClick(View view) {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        } else {
            String content = ((EditText) findViewById(R.id.et_comment_content)).getText().toString();

            if (content != null && !(content.length() < 1) && !StringUtil.isBlank(content)) {
                if (content != null && content.length() > 200) {
                    Toast.makeText(this, "内容长度不能超过200", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.showDialog();
                    HotPointCommentReq hotPointCommentReq = new HotPointCommentReq(getUserID(), detail.getHotId(),
                            toUserID, content);
                    FenvotraApp.Instance().dispatch(
                            new HotPointCommentSource(myHandler, SUBMIT_COMMENT, hotPointCommentReq));

                    // The request already holds the content, so clearing the draft here does not
                    // affect it.
                    hideEmoji();
                }
            } else {
                Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Without phone verification the user is sent to verification first; otherwise the create
     * screen opens with this item id and type 0.
     */
    public void onAddArgumentClick(View v) {

        if (!SystemConfig.isPhoneVerified(this)) {
            Toast.makeText(this, "请先进行手机验证！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, VerifyPhoneActivity.class);
            startActivity(intent);
        } else {
            Intent i = new Intent(this, HotPointViewPointCreateActivity.class);
            i.putExtra("hotID", detail.getHotId());
            i.putExtra("type", 0);
            startActivity(i);
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Throws on a non-numeric id; "42" becomes "042" and "150" stays as it is.
     */
    private String formatIds(String id) {
        int numID = Integer.parseInt(id);
        if (numID < 10) {
            id = "00" + id;
        }
        if (numID < 100)
            id = "0" + id;

        return id;
    }

    /**
     * Handles the two tab buttons; any other view leaves currentStyle unchanged but still reruns
     * initData.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_detail)
            currentStyle = 0;
        else if (v.getId() == R.id.btn_state)
            currentStyle = 1;
        initData();
    }

    /**
     * Back closes the emoji panel first if it is open and finishes the screen otherwise; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEmojiOpen)
                hideEmoji();
            else
                this.finish();
        } else
            return super.onKeyDown(keyCode, event);
        return false;
    }

    /**
     * Set by showEmoji and cleared by hideEmoji and onEmojiClick; onKeyDown reads it to decide
     * what back does.
     */
    private boolean isEmojiOpen = false;

    private EmojiconEditText et_comment_content;

    /**
     * Besides hiding the keyboard and emoji panel, it clears the draft and reply target through
     * resetEdit.
     */
    private void hideEmoji() {
        resetEdit();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        findViewById(R.id.emojicons).setVisibility(View.GONE);
        findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
        isEmojiOpen = false;
    }

    private void showEmoji() {
        findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
        isEmojiOpen = true;
    }

    /**
     * When the panel is hidden, the keyboard is hidden first and the panel shown 200 ms later on
     * myHandler, so the two do not appear together; otherwise the panel is hidden and the keyboard
     * toggled back.
     */
    public void onEmojiClick(View v) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
            et_comment_content.setFocusable(true);
            et_comment_content.requestFocus();
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmoji();
                }
            }, 200);
        } else {
            isEmojiOpen = false;
            et_comment_content.setFocusable(true);
            View ef = findViewById(R.id.emojicons);
            ef.setVisibility(View.GONE);
            findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each flag is handled once and cleared: a finished add hides the add-argument button, and a
     * finished delete shows it again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isNeedFresh) {
            refresh();
            isNeedFresh = false;
        }
        if (isAddArgumentFinished) {
            headerView.findViewById(R.id.add_argument).setVisibility(View.GONE);
            isAddArgumentFinished = false;
        }
        if (isDeleteArgumentFinished) {
            headerView.findViewById(R.id.add_argument).setVisibility(View.VISIBLE);
            isDeleteArgumentFinished = false;
        }
    }

    // If the backspace button is pressed, simulate a delete key press
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Delegates to the emoji library to delete from the comment input.
        EmojiconsFragment.backspace(et_comment_content);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Delegates to the emoji library to insert the chosen emoji into the comment input.
        EmojiconsFragment.input(et_comment_content, emojicon);
    }
}
