/*
 * Lets the user choose up to three self-defined labels from a server-provided catalog. initData
 * reads the current selection passed by MyTagActivity, requests the CL resource list through a
 * FindResourceHandler bound to this activity, and shows the passed selection right away.
 * setCLabels later builds the grid from the catalog, marking entries whose code was already
 * selected. Grid clicks and the delete buttons flip isSelected on the catalog Tags, and
 * showSelectContent rebuilds selectedList from those flags. onSaveClick sends the selected codes,
 * and onSaveCompleted reports the result and sets MyTagActivity.isNeedRefresh on success.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MyTagGridViewAdapter;
import com.fenvotra.comm.threads.FindReSource;
import com.fenvotra.comm.threads.SaveUserLabelSource;
import com.fenvotra.handler.FindResourceHandler;
import com.fenvotra.model.common.ResourceCodeBean;
import com.fenvotra.model.common.SelectLabels;
import com.fenvotra.model.common.Tags;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindResourceReq;
import com.fenvotra.model.http.FindResourceRsp;
import com.fenvotra.model.http.SaveUserLabelReq;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MyTagEditActivity extends BaseActivity
{

    private TextView tv_tag_num, tv_tag0, tv_tag1, tv_tag2;

    private RelativeLayout rl_tv0, rl_tv1, rl_tv2;

    /**
     * Catalog entries in grid order; once the catalog has loaded, the isSelected flags on these
     * objects decide the selection.
     */
    private List<Tags> list = new ArrayList<Tags>(); // 标签内容

    /**
     * Replaced by the list from the intent in initData, then rebuilt from list's flags by
     * showSelectContent, so its order follows the catalog rather than the click order.
     */
    private List<Tags> selectedList = new ArrayList<Tags>();// 已选中标签

    private GridView gv_tags; // 标签列表

    private MyTagGridViewAdapter adapter;

    /**
     * Receives the save result. Case 0 matches the 0 that onSaveClick passes to
     * SaveUserLabelSource, and msg.obj is cast to BaseRspModel before onSaveCompleted runs. Any
     * other what value is ignored.
     */
    private Handler myHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:// 保存
                    onSaveCompleted((BaseRspModel) msg.obj);
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tag_edit);
        initView();
        initData();
    }

    /**
     * 请求标签内容
     */
    private void getTagData()
    {
        // Requests resources with code CL; the loading dialog opened here is closed by setCLabels
        // or by a toastWrongMsg overload.
        FindResourceReq mReq = new FindResourceReq("CL");
        FindReSource mSource = new FindReSource(mReq,
                new FindResourceHandler(this), getRequestID());
        FenvotraApp.Instance().dispatch(mSource);
        loadingDialog.showDialog();
    }

    private void initView()
    {
        tv_tag_num = (TextView) findViewById(R.id.tv_tag_num);
        gv_tags = (GridView) findViewById(R.id.gv_tags);
        gv_tags.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                dealData(position);

            }
        });

        rl_tv0 = (RelativeLayout) findViewById(R.id.rl_tv0);
        rl_tv1 = (RelativeLayout) findViewById(R.id.rl_tv1);
        rl_tv2 = (RelativeLayout) findViewById(R.id.rl_tv2);

        tv_tag0 = (TextView) findViewById(R.id.tv_tag0);
        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);

    }

    private void initData()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("b");
        // Expects MyTagActivity.onCustomTagClick to have put a SelectLabels under selectLabels
        // inside the bundle extra b; starting this screen without them fails here.
        SelectLabels selectLabels = (SelectLabels) bundle
                .getSerializable("selectLabels");
        selectedList = selectLabels.getSelectList();

        // 请求标签
        getTagData();

        // Runs before the catalog arrives, while list is still empty, so showSelectContent keeps
        // selectedList as passed and displays it unchanged.
        showSelectContent();
    }

    /**
     * 处理用户的点击
     * 
     * @param i
     */
    private void dealData(int i)
    {
        // 若原始状态为已选,则处理为未选
        if (list.get(i).isSelected)
        {
            list.get(i).setSelected(false);
        } else
        {
            // Deselecting is always allowed; selecting a fourth tag is refused with a toast and
            // returns before any state or view changes.
            if (selectedList.size() == 3)
            {
                Toast.makeText(this, "超过标签上限", Toast.LENGTH_SHORT).show();
                return;
            } else
            {
                list.get(i).setSelected(true);
            }
        }
        showSelectContent();
    }

    /**
     * 展示选择内容
     */
    private void showSelectContent()
    {
        // With an empty catalog the passed-in selection is kept. Once the catalog exists,
        // selectedList is rebuilt in catalog order: clicking C then A in catalog A, B, C yields A
        // then C.
        if (list != null && list.size() > 0)
        {
            selectedList.clear();
            for (Tags t : list)
            {
                if (t.isSelected)
                {
                    selectedList.add(t);
                }
            }
        }

        // adapter stays null until setCLabels has built the grid.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }

        // Slots are hidden first so that deleting a tag does not leave its old slot visible.
        rl_tv0.setVisibility(View.GONE);
        rl_tv1.setVisibility(View.GONE);
        rl_tv2.setVisibility(View.GONE);

        if (selectedList == null || selectedList.size() == 0)
        {
            tv_tag_num.setText("已选择标签（0/3）");
            findViewById(R.id.tv_tag_no_data).setVisibility(View.VISIBLE);
        } else
        {
            findViewById(R.id.tv_tag_no_data).setVisibility(View.GONE);

            if (selectedList.size() > 0)
            {
                rl_tv0.setVisibility(View.VISIBLE);
                String name = selectedList.get(0).getContent();
                StringBuffer buffer = new StringBuffer(name);
                // Same two-line split as in MyTagActivity: ABCD shows as AB over CD, and Math.min
                // keeps the index valid for one-character names.
                buffer.insert(Math.min(2, name.length()), "\n");
                tv_tag0.setText(buffer.toString());
            }

            if (selectedList.size() > 1)
            {
                rl_tv1.setVisibility(View.VISIBLE);
                String name = selectedList.get(1).getContent();
                StringBuffer buffer = new StringBuffer(name);
                buffer.insert(Math.min(2, name.length()), "\n");
                tv_tag1.setText(buffer.toString());
            }

            if (selectedList.size() > 2)
            {
                rl_tv2.setVisibility(View.VISIBLE);
                String name = selectedList.get(2).getContent();
                StringBuffer buffer = new StringBuffer(name);
                buffer.insert(Math.min(2, name.length()), "\n");
                tv_tag2.setText(buffer.toString());
            }

            tv_tag_num.setText("已选择标签（" + selectedList.size() + "/3）");
        }

    }

    /**
     * 删除标签
     * 
     * @param i
     */
    private void deleteTag(int i)
    {
        // i indexes the selected tags in catalog order, which matches the slot order of
        // selectedList, and j counts only selected tags. For example, with B and D selected,
        // deleteTag(1) clears D. Nothing changes before the catalog loads, because list is then
        // empty.
        int j = 0;
        for (Tags t : list)
        {
            if (t.isSelected)
            {
                if (i == j)
                {
                    t.setSelected(false);
                }
                j++;
            }
        }
        showSelectContent();
    }

    public void onFirstDeleteClick(View v)
    {
        deleteTag(0);
    }

    public void onSecondDeleteClick(View v)
    {
        deleteTag(1);
    }

    public void onThirdDeleteClick(View v)
    {
        deleteTag(2);
    }

    /*---------------------------------------------------------------------------------------------------------
     * CLICK
     * --------------------------------------------------------------------------------------------------------
     */

    /**
     * 保存标签
     * 
     * @param view
     */
    public void onSaveClick(View view)
    {
        loadingDialog.showDialog();
        // The array length equals the selection size, so an empty selection sends an empty array;
        // only the first three codes are copied in.
        String[] labels = new String[selectedList.size()];
        if (labels.length > 0)
        {
            labels[0] = selectedList.get(0).getCode();
        }
        if (labels.length > 1)
        {
            labels[1] = selectedList.get(1).getCode();
        }
        if (labels.length > 2)
        {
            labels[2] = selectedList.get(2).getCode();
        }

        SaveUserLabelReq sl = new SaveUserLabelReq(getUserID(), labels);
        SaveUserLabelSource mSource = new SaveUserLabelSource(sl, myHandler, 0);
        FenvotraApp.Instance().dispatch(mSource);
    }

    /**
     * 保存完成
     * 
     * @param result
     */
    private void onSaveCompleted(BaseRspModel result)
    {

        loadingDialog.closeDialog();
        // Success means a non-null result whose head code is 000, and only then is MyTagActivity
        // told to reload. On failure the head description is shown, or the fixed 保存失败 text when
        // the result is null. The screen stays open either way.
        if (result != null && result.getHead().getCode().equals("000"))
        {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            MyTagActivity.isNeedRefresh = true;
        } else
        {
            Toast.makeText(this, result != null ? result.getHead().getDescribe() : "保存失败",
                    Toast.LENGTH_SHORT).show();
        }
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

    /**
     * 设置标签值
     * 
     * @param labelList
     */
    public void setCLabels(List<ResourceCodeBean> labelList)
    {
        // Rebuilds the catalog from the response, marking a tag selected when its code equals any
        // code in selectedList, so the passed selection appears checked in the grid.
        list.clear();

        for (ResourceCodeBean codeBean : labelList)
        {
            boolean isSelected = false;
            String code = codeBean.getResCode();
            // 通过code判断是否被选中
            for (Tags selectdTag : selectedList)
            {
                if (selectdTag.getCode().equals(code))
                {
                    isSelected = true;
                }
            }
            Tags myTag = new Tags(code, codeBean.getResName(), isSelected);
            list.add(myTag);
        }

        // A new adapter replaces any earlier one. selectedList still holds the passed objects
        // until the next showSelectContent swaps in the catalog's Tags instances.
        adapter = new MyTagGridViewAdapter(this, list);
        gv_tags.setAdapter(adapter);
        loadingDialog.closeDialog();
    }

    /**
     * Closes the screen after the toast, whose text is the catalog failure string, a colon and the
     * response head's description.
     */
    public void toastWrongMsg(FindResourceRsp mRsp)
    {
        loadingDialog.closeDialog();
        Toast.makeText(
                this,
                getResources().getString(R.string.query_cl_label_failed) + ":"
                        + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
                .show();
        finish();
    }

    public void toastWrongMsg()
    {
        loadingDialog.closeDialog();
        Toast.makeText(this, R.string.query_cl_label_failed, Toast.LENGTH_SHORT)
                .show();
        finish();
    }
}
