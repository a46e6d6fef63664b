/*
 * Searches projects by name as the user types, lists the matches, and opens SelectBuildingAct when
 * a match that has a code is tapped. Each text change either clears the list or calls
 * searchProjects, whose subscriber fills mAdapter or shows an empty state. mAdapter is created in
 * initView after the text watcher is registered but before any input can arrive. Both the watcher
 * and the item click handler use it.
 */
package com.aldemex.activity.module.user.mine.selectHouse

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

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
import kotlinx.android.synthetic.main.act_search_project.*

class SearchProjectAct : BaseCommonActivity() {

    // Assigned in initView; because it is lateinit, reading it before that throws.
    lateinit var mAdapter: QuickAdapter<ProjectListResponse.Result>

    override fun getContentViewLayoutID() = R.layout.act_search_project

    override fun getLoadingTargetView(): View {
        return recycler_view
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initView()
    }

    private fun searchProjects(searchText: String) {
        val serverApi = HttpManager.getInstance().getApi(CommonApiService::class.java)
        mRxManager.add(
            serverApi.searchProjectList(searchText),
            object : RxSubscriber<HttpResult<List<ProjectListResponse.Result>>>(this) {

                override fun onSuccess(resultHttpResult: HttpResult<List<ProjectListResponse.Result>>) {
                    val projectList = resultHttpResult.data as MutableList<ProjectListResponse.Result>
                    // An empty result shows the not-found state and leaves the adapter's previous
                    // items in place; a non-empty result replaces the whole list and reveals the
                    // tip text.
                    when {
                        projectList.isEmpty() -> showEmpty(
                            "没有找到这个社区",
                            R.mipmap.icon_empty_contentx,
                            null,
                            null
                        )
                        else -> {
                            mAdapter.setNewInstance(projectList)
                            tip_tv.visibility = View.VISIBLE
                        }
                    }
                }

                override fun getLoadType(): Int {
                    return 0
                }

                override fun onFail(throwable: Throwable) {}
            }
        )
    }

    private fun initView() {
        search_et.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Input is capped at 20 characters, so a search term never exceeds that length.
            filters = arrayOf(
                InputFilter.LengthFilter(
                    20
                )
            )//设置筛选字数
            hint = "请输入小区名搜索"
        }

        tip_tv.isVisible = false
        search_et.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // Every edit lands here, including the one made by the clear button. Empty text
                // empties the list and hides the clear icon. Any non-empty text fires a new
                // request, so typing "abc" one letter at a time sends three searches, for "a",
                // "ab" and "abc".
                if (StrUtil.isEmpty(search_et.text.toString())) {
                    mAdapter.setNewInstance(null)
                    clear_img.isVisible = false
                } else {
                    clear_img.isVisible = true
                    searchProjects(search_et.text.toString())//触发输入框后马上出现搜索结果
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        // Clearing the text triggers afterTextChanged, which then runs its empty-text branch.
        clear_img.setOnClickListener { search_et.text.clear() }

        search_cancel_button_tv.setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.line).isVisible = false
        mAdapter = object : QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, ArrayList()) {
            override fun convert(holder: BaseViewHolder, item: ProjectListResponse.Result) {
                // The stage code is mapped to a display name, and the project name is shown with
                // surrounding whitespace trimmed.
                val stageName = ConstantValue.ProjectStage.getStageName(item.stage)
                holder.setText(R.id.content_tv, item.name.trim())
                    .setText(R.id.stageTextView, stageName)
            }

        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val result = mAdapter.getItem(position)
            // Only a non-null code leads to SelectBuildingAct, which gets an empty string, the
            // project name and the code. A null item or a null code shows a toast instead.
            if (result?.code != null) {
                SelectBuildingAct.start(
                    this@SearchProjectAct,
                    "",
                    result.name!!,
                    result.code!!
                )
            } else {
                ToastUtils.getInstance().show("选择的项目编号为空")
            }
        }
    }

}
