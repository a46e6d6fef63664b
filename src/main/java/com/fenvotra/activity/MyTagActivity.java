/*
 * Shows the user's current labels: one WY label, one degree label and up to three self-defined
 * labels. initData shows the loading dialog and dispatches a label query with a
 * QueryUserLabelHandler bound to this activity. showSelectContent renders the returned list, and
 * the toastWrongMsg overloads report failure and finish. The self-defined labels are kept in
 * selectedList and passed to MyTagEditActivity for editing. After a successful save there, the
 * static isNeedRefresh flag makes onResume query again.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.QueryUserLabelSource;
import com.fenvotra.handler.QueryUserLabelHandler;
import com.fenvotra.model.common.SelectLabels;
import com.fenvotra.model.common.Tags;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.http.QueryUserLabelReq;
import com.fenvotra.model.http.QueryUserLabelRsp;
import com.fenvotra.util.TagUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTagActivity extends BaseActivity
{
    private TextView tv_tag_num, tv_tag0, tv_tag1, tv_tag2,wyTagTV,
            wyTagNameTV, degreeNameTV; // 标签选择个数

    private ImageView tv_my_tag_img, tv_degree_tag_img; // 用于展示我的标签大图

    
    private List<Tags> selectedList = new ArrayList<Tags>();// 已选中标签

    /**
     * Static so MyTagEditActivity can set it without holding a reference to this activity;
     * onResume reloads whenever it is true.
     */
    public static boolean isNeedRefresh = false;

    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tag);
        initView();
        initData();
    }

    private void initView()
    {
        tv_tag_num = (TextView) findViewById(R.id.tv_tag_num);
        tv_tag0 = (TextView) findViewById(R.id.tv_tag0);
        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
        wyTagTV = (TextView) findViewById(R.id.tv_wy_tag);
        wyTagNameTV = (TextView) findViewById(R.id.tv_wy_tag_name);
        degreeNameTV = (TextView) findViewById(R.id.tv_degree_tag_name);

        tv_degree_tag_img = (ImageView) findViewById(R.id.tv_degree_tag_img);
        tv_my_tag_img = (ImageView) findViewById(R.id.tv_my_tag_img);
        // The whole screen stays invisible until showSelectContent runs, so nothing half-filled is
        // shown before data arrives.
        findViewById(R.id.root).setVisibility(View.INVISIBLE);
    }

    /**
     * 请求已选择标签
     */
    private void initData()
    {
        loadingDialog.showDialog();
        QueryUserLabelReq mReq = new QueryUserLabelReq(getUserID());
        QueryUserLabelSource mSource = new QueryUserLabelSource(mReq,
                new QueryUserLabelHandler(this), getRequestID());
        FenvotraApp.Instance().dispatch(mSource);
    }

    /**
     * 显示所选标签
     * 
     * @param list
     */
    public void showSelectContent(List<UserLabel> list)
    {
        // Starts by assuming self-defined labels exist; the no-data view is swapped back in below
        // if none are found.
        findViewById(R.id.root).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_tag_no_data).setVisibility(View.GONE);
        findViewById(R.id.tag_area).setVisibility(View.VISIBLE);
        loadingDialog.closeDialog();
        boolean isWyLabelSet = false;
        int selfLabelCount = 0;
        
        // Cleared because the same list is refilled on every reload triggered from onResume;
        // without this, labels from earlier loads would pile up.
        selectedList.clear();
        TagUtil tagUtil = new TagUtil();
        // Labels whose type matches none of the three TagType constants fall through the switch
        // and are skipped.
        for (UserLabel label : list)
        {
            int type = label.getLabelType();
            switch (type)
            {
                case TagType.TYPE_WY:
                    // Only the first WY label in the list is shown, and later ones are ignored
                    // through isWyLabelSet. The big image is chosen by TagUtil from the whole
                    // list, not from this label alone.
                    if (!isWyLabelSet)
                    {
                        wyTagNameTV.setText(label.getLabelName());
                        tv_my_tag_img.setVisibility(View.VISIBLE);
                        tv_my_tag_img.setImageResource(tagUtil.getBigTagImg(
                                TagType.TYPE_WY,list));

                        isWyLabelSet = true;
                    }
                    break;
                case TagType.TYPE_DEGREE:
                    // Unlike the WY case this is not guarded, so with several degree labels the
                    // last one's name and image remain.
                    degreeNameTV.setText(label.getLabelName());
                    tv_degree_tag_img.setImageResource(tagUtil.getBigTagImg(
                            TagType.TYPE_DEGREE,list));

                    break;
                case TagType.TYPE_SELF_DEFINE:
                    // The count covers every self-defined label, while only the first three get a
                    // view below.
                    selfLabelCount++;
                    selectedList.add(new Tags(label.getLabelCode(), label
                            .getLabelName(), true));
                    break;
            }
        }
        // The WY tag's background marks whether any WY label was present: light gray when none,
        // sky blue otherwise.
        if (!isWyLabelSet)
        {
            wyTagTV.setBackgroundResource(R.color.light_gray);
        } else
        {
            wyTagTV.setBackgroundResource(R.color.blue_sky);
        }
        // For example, two self-defined labels give 自定义标签（2/3）.
        tv_tag_num.setText("自定义标签（" + selfLabelCount + "/3）");

        // All three slots are hidden first so that a reload with fewer labels does not leave old
        // ones visible.
        tv_tag0.setVisibility(View.GONE);
        tv_tag1.setVisibility(View.GONE);
        tv_tag2.setVisibility(View.GONE);

        if (selectedList == null || selectedList.size() == 0)
        {
            findViewById(R.id.tv_tag_no_data).setVisibility(View.VISIBLE);
            findViewById(R.id.tag_area).setVisibility(View.GONE);
        } else
        {
            if (selectedList.size() > 0)
            {
                tv_tag0.setVisibility(View.VISIBLE);
                String name = selectedList.get(0).getContent();
                StringBuffer buffer = new StringBuffer(name);
                // Splits the name after its second character for a two-line badge, so ABCD becomes
                // AB and CD on two lines. Math.min keeps the insert index within bounds for a
                // one-character name, which just gets a trailing line break.
                buffer.insert(Math.min(2, buffer.length()), "\n");
                tv_tag0.setText(buffer.toString());
            }

            if (selectedList.size() > 1)
            {
                tv_tag1.setVisibility(View.VISIBLE);
                String name = selectedList.get(1).getContent();
                StringBuffer buffer = new StringBuffer(name);
                buffer.insert(Math.min(2, buffer.length()), "\n");
                tv_tag1.setText(buffer.toString());
            }

            if (selectedList.size() > 2)
            {
                tv_tag2.setVisibility(View.VISIBLE);
                String name = selectedList.get(2).getContent();
                StringBuffer buffer = new StringBuffer(name);
                buffer.insert(Math.min(2, buffer.length()), "\n");
                tv_tag2.setText(buffer.toString());
            }

        }

    }

    /*---------------------------------------------------------------------------------------------------------
     * CLICK
     * --------------------------------------------------------------------------------------------------------
     */

    /**
     * 信息按钮
     * 
     * @param view
     */
    public void onInfoClick(View view)
    {
        Intent intent = new Intent(this, LabelDescriptionActivity.class);
        startActivity(intent);
    }
    
    /**
     * 前往编辑自定义标签页面
     * 
     * @param view
     */
    public void onCustomTagClick(View view)
    {
        // The extra keys b and selectLabels must match what MyTagEditActivity.initData reads; the
        // editor starts from these self-defined labels.
        SelectLabels selectLabels = new SelectLabels();
        selectLabels.setSelectList(selectedList);
        Intent intent = new Intent(this, MyTagEditActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("selectLabels", selectLabels);
        intent.putExtra("b", b);
        startActivity(intent);
    }

   
    /**
     * 返回按钮
     * 
     * @param view
     */
    public void onBackClick(View view)
    {
        finish();
    }

    public void toastWrongMsg()
    {
        loadingDialog.closeDialog();
        Toast.makeText(this, R.string.query_user_label_falied,
                Toast.LENGTH_SHORT).show();
        finish();
    }

    public void toastWrongMsg(QueryUserLabelRsp mRsp)
    {
        loadingDialog.closeDialog();
        Toast.makeText(
                this,
                getResources().getString(R.string.query_user_label_falied)
                        + ":" + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
                .show();
        finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // True after MyTagEditActivity saves successfully; otherwise the labels from the last
        // query stay on screen.
        if (isNeedRefresh)
        {
            initData();
        }
    }

    /**
     * 标签类型
     */
    class TagType
    {
        /**
         * Label type codes compared against getLabelType() in showSelectContent: 1 is WY, 2 is
         * degree, 3 is self-defined.
         */
        public static final int TYPE_WY = 1;

        public static final int TYPE_DEGREE = 2;

        public static final int TYPE_SELF_DEFINE = 3;

    }
}
