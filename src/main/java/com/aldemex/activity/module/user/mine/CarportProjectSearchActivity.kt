/*
 * Lets the user search projects by keyword and open the carport list of the one chosen. Each text
 * change either clears the list, when the box is empty, or calls searchProjects, whose result is
 * applied only if the box still holds the same keyword. The type passed through startWithType and
 * read by the ARouter injector decides what a tap does: any value other than 2 opens
 * CarportListActivity with the project's code and name, while 2 makes the tap do nothing here.
 */
package com.aldemex.activity.module.user.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.model.oldResponse.ProjectListResponse
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils

/**
 * 搜索出来的项目
 */
class CarportProjectSearchActivity : BaseCommonActivity() {
    lateinit var searchEdit: EditText
    lateinit var cancelButton: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: QuickAdapter<ProjectListResponse.Result>

    /**
     * Stays 0 when the intent has no "type" extra, and 0 still opens CarportListActivity on tap.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    companion object {
        @JvmStatic
        fun startWithType(context: Context, type: Int) {
            val intent = Intent(context, CarportProjectSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Needs searchEdit, cancelButton and recyclerView already looked up, so it runs at the end of
     * initViewsAndEvents.
     */
    private fun initView() {
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StrUtil.isEmpty(searchEdit.text.toString())) {
                    // Passing null clears the rows, so deleting the keyword empties the list
                    // without sending a request.
                    adapter.setNewData(null)
                } else {
                    // Each keystroke sends its own request, e.g. typing "abc" sends three, one for
                    // each prefix.
                    searchProjects(searchEdit.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        cancelButton.setOnClickListener {
            finish()
        }
        adapter = object : QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, ArrayList<ProjectListResponse.Result>()) {
            override fun convert(holder: BaseViewHolder, result: ProjectListResponse.Result) {
                // The numeric stage is turned into a display name before it is shown beside the
                // project name.
                val stage = ConstantValue.ProjectStage.getStageName(result.stage)
                holder.setText(R.id.content_tv, result.getName()).setText(R.id.stageTextView, stage)
            }
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = this@CarportProjectSearchActivity.adapter.getItem(position)
                // A row with no code can't open a carport list, so the user gets a toast instead.
                if (item == null || item.getCode() == null) {
                    ToastUtils.getInstance().show("选择的项目编号为空")
                } else {
                    if (type != 2) {
                        CarportListActivity.launch(this@CarportProjectSearchActivity, item.getCode(), item.name)
                    }
                }
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    fun searchProjects(keyword: String) {
        val commonApiService = HttpManager.getInstance().create(CommonApiService::class.java)
        mRxManager.add(commonApiService.searchProjectList(keyword),
            object : RxSubscriber<HttpResult<MutableList<ProjectListResponse.Result>>>(this) {
                override fun onSuccess(result: HttpResult<MutableList<ProjectListResponse.Result>>) {
                    // Drops stale responses: if "ab" was searched and the user has since typed
                    // "abc", the late "ab" result is ignored.
                    if (keyword != searchEdit.text.toString()) {
                        return
                    }
                    val data = result.data
                    if (data == null || data.size == 0) {
                        // Missing or empty data shows the no-data view and leaves the adapter's
                        // current rows untouched.
                        showEmpty(getString(R.string.no_data), R.mipmap.icon_empty_contentx, null, null)
                    } else {
                        // 设置数据
                        adapter.setNewData(data)
                    }
                }

                override fun getLoadType(): Int {
                    return 0
                }

                override fun onFail(e: Throwable) {

                }
            })
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.act_project_search
    }

    override fun getLoadingTargetView(): View = recyclerView

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        searchEdit = findViewById(R.id.search_et)
        cancelButton = findViewById(R.id.search_cancel_button_tv)
        recyclerView = findViewById(R.id.recycler_view)
        initView()
    }

    override fun isARouterParamInjectHere(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
    }
}
