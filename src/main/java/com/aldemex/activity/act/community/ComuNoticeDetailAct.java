/*
 * Shows one notice fetched with the "announceId" extra under request 929, plus a button that opens
 * the notice's URL through gotoWeb when it has one. onCreate binds the views, then starts the
 * load. onHttpSuc stores the response and either fills in content, author and date or shows a
 * fixed no-data text, and a failed load shows a fixed toast after base handling.
 */
package com.aldemex.activity.act.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.NoticeDetailParams;
import com.aldemex.activity.http.response.NoticeDetailResponse;
import com.aldemex.activity.util.DateUtils;

@Deprecated
public class ComuNoticeDetailAct extends BaseActivity implements View.OnClickListener
{
    /**
     * Kept as a field because showNotice and fillNotice read it after the callback.
     */
    private NoticeDetailResponse noticeResponse;
    private String announceId;
    private TextView contentText;
    private TextView fromText;
    private TextView timeText;
    private TextView gotoUrlButton;
    /**
     * Set only by fillNotice, and read when the button is clicked.
     */
    private String noticeUrl;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.act_comu_notice_detail);
        setTitle (getString (R.string.community_notice_detail));
        setRightBtnText ("");

        initViews ();
        loadNotice ();
    }

    private void initViews ()
    {
        announceId = getIntent ().getStringExtra ("announceId");
        contentText = (TextView) findViewById (R.id.content);
        fromText = (TextView) findViewById (R.id.from);
        timeText = (TextView) findViewById (R.id.time);
        gotoUrlButton = (TextView) findViewById (R.id.btnGotoNoticeUrl);
        gotoUrlButton.setOnClickListener (this);
    }

    private void loadNotice ()
    {
        NoticeDetailParams params = new NoticeDetailParams ();
        // The id comes straight from the intent and is null if the extra is missing.
        params.setAnnounceId (announceId);

        params.setRequestId (929);
        params.addHeader ("Authorization", getHeaderToken ());
        HttpCallback httpCallback = new HttpCallback<NoticeDetailResponse> (ComuNoticeDetailAct.this, NoticeDetailResponse.class);

        HttpManager.getInstance ().send (ComuNoticeDetailAct.this, params, httpCallback);
    }

    @Override
    public void onHttpSuc (int sucType, int requestId, Object result)
    {
        super.onHttpSuc (sucType, requestId, result);
        switch (requestId)
        {
            case 929:
                noticeResponse = (NoticeDetailResponse) result;
                showNotice ();
                break;
        }
    }

    private void showNotice ()
    {
        // The notice is filled in only when code is 0 and a result is present; any other success
        // response shows the no-data text.
        if (noticeResponse.getCode () == 0 && noticeResponse.getResult () != null)
        {
            fillNotice ();
        }
        else
        {
            showNoData ();
        }

    }

    private void fillNotice ()
    {
        noticeUrl = noticeResponse.getResult ().getUrl ();
        if (! TextUtils.isEmpty (noticeUrl))
        {
            // The button is made visible only for a non-empty URL.
            gotoUrlButton.setVisibility (View.VISIBLE);
        }

        String content = noticeResponse.getResult ().getContent ();
        // The "from" label is the resource prefix followed by the author name.
        String from = getString (R.string.community_notice_from) + noticeResponse.getResult ().getAuthor ();
        String created = noticeResponse.getResult ().getCreated ();
        String time = DateUtils.formatTime (created);
        time = DateUtils.formatDate (created);

        contentText.setText (content);
        // An empty author hides the "from" line; a null author would throw.
        if (noticeResponse.getResult ().getAuthor ().equals (""))
        {
            fromText.setVisibility (View.GONE);
        }
        else
        {
            fromText.setText (from);
        }
        timeText.setText (time);
    }

    private void showNoData ()
    {
        contentText.setText ("没有数据");
    }

    @Override
    public void onHttpFail (int errType, int requestId, String errMsg)
    {
        // Base failure handling runs before the toast.
        super.onHttpFail (errType, requestId, errMsg);
        switch (requestId)
        {
            case 929:
                ToastUtils.showToast(ComuNoticeDetailAct.this, "获取活动详情失败");
                break;

        }
    }

    @Override
    public void onRightBtnClick (View view)
    {

    }

    @Override
    public void onClick (View v)
    {
        switch (v.getId ())
        {
            // Only the URL button is handled; other click sources fall through.
            case R.id.btnGotoNoticeUrl:
                gotoWeb (noticeUrl);
                break;
        }
    }
}
