/*
 * Home-screen card that shows up to three asset sections, fed by the neighbor plan, second-hand
 * house and public requests. refresh reads the home configuration entry of type 2. loadComponents
 * then starts one request per shown component, tags each result with its source and zips them into
 * one MergeNSData. bindContent hides the skeleton shown on first attach, creates the adapter and
 * content view once, and hands the components and merged data to the adapter to bind.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.newHome.die.AssetFactory
import com.aldemex.activity.module.newHome.die.LayoutAdapter
import com.aldemex.activity.module.newHome.die.skeleton.ViewSkeleton
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import io.reactivex.Observable

class AssetsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleView(context, attrs), CardInterface {

    /**
     * Tags written into HttpResultNew.type so the zip step can tell which request a result came
     * from; they match component positions 0, 1 and 2.
     */
    private val neighborIndex = 0
    private val secondHandIndex = 1
    private val publicIndex = 2

    private var contentView: View? = null

    private val rxManager by lazy { RxManagerPool.getInstance().obtain() }
    private val api by lazy { HttpManager.getInstance().getApi(ChaosApiService::class.java) }
    private val gate by lazy { HttpManager.getInstance().getApi(ChaosApiService::class.java) }

    private val factory by lazy { AssetFactory() }
    private var adapter : LayoutAdapter? = null

    /**
     * Overlays default_assets_layout_skeleton on the inflated layout until bindContent hides it.
     */
    private lateinit var skeleton: ViewSkeleton;

    init {
        val cc = LayoutInflater.from(context).inflate(R.layout.default_assets_layout, this, false)
        val layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
        addView(cc, layoutParams)

        skeleton = ViewSkeleton()
            .setRootView(cc)
            .setReplaceLayoutId(R.layout.default_assets_layout_skeleton)
    }

    override fun applyBackground(drawable: Drawable) {
        background = drawable
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // 1.显示骨架图
        skeleton.show()

        // 2.请求并填充数据
        refresh()
    }

    override fun refresh() {
        val homeData = ConfigModule.homeDataLiveData.value;
        // With no home data or no type-2 entry the list is empty, so no request is made and
        // bindContent gets empty data with every section flag false.
        val list: List<ComponentData> = homeData?.firstOrNull { it.type == 2 }?.componentData?.toMutableList() ?: emptyList()
        loadComponents(list)
    }

    private fun loadComponents(components: List<ComponentData>) {
        val list = mutableListOf<Observable<*>>()
        // isV[i] records whether component position i was shown and requested; it is passed to the
        // adapter factory.
        val isV = mutableListOf<Boolean>(false, false, false)

        // 每个请求的结果用 type 标记来源，合并时据此区分
        components.forEachIndexed { index, c ->
            if (c.show) {
                // Sections are chosen by list position, not by a field of the component; positions
                // beyond 2 are ignored.
                when (index) {
                    0 -> {
                        // A failed request becomes an empty result with the same tag, so one
                        // failure does not error the whole zip and the other sections still bind.
                        list += gate.getNeighborPlan()
                            .map {
                                (it as HttpResultNew<*>).also { h ->
                                    h.type = neighborIndex
                                }
                                return@map it
                            }
                            .onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().also { h ->
                                h.type = neighborIndex
                            } }
                        isV[0] = true
                    }
                    1 -> {
                        list += gate.getSecondHandHouse()
                            .map {
                                (it as HttpResultNew<*>).also { h ->
                                    h.type = secondHandIndex
                                }
                                return@map it
                            }
                            .onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().also { h ->
                                h.type = secondHandIndex
                            } }
                        isV[1] = true
                    }
                    2 -> {
                        list += gate.getPublic()
                            .map {
                                (it as HttpResultNew<*>).also { h ->
                                    h.type = publicIndex
                                }
                                return@map it
                            }
                            .onErrorReturn { HttpResultNew<MutableList<NeighborAndSecondHandData>>().also { h ->
                                h.type = publicIndex
                            } }
                        isV[2] = true
                    }
                }
            }
        }

        // zip emits once every requested source has emitted. Hidden components shift positions in
        // the array, so the tag is read instead of the index: with position 0 hidden and positions
        // 1 and 2 shown, array[0] carries type 1 and fills secondData. Slots of sources that were
        // not requested stay null.
        val resultObservable = Observable.zip(list) { array ->
            val result = MergeNSData(null, null, null)
            array.forEach {
                val r = it as HttpResultNew<List<NeighborAndSecondHandData>>
                val type = r.type
                when (type) {
                    neighborIndex -> {
                        result.neighborData = r.getData()
                    }
                    secondHandIndex -> {
                        result.secondData = r.getData()
                    }
                    publicIndex -> {
                        result.publicData = r.getData()
                    }
                }
            }
            return@zip result
        }

        // Nothing to request, so content is bound right away with all-null data.
        if (list.size == 0) {
            bindContent(components, MergeNSData(null, null, null), isV)
            return
        }

        // Only a successful merged result reaches bindContent; isShowToast returns false, so no
        // toast is asked for by this card.
        rxManager.add(resultObservable, object : RxSubscriber<MergeNSData>() {
            override fun onSuccess(t: MergeNSData) {
                bindContent(components, t, isV)
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun onEnd() {
                super.onEnd()
            }

            override fun isHandleError(throwable: Throwable?): Boolean {
                return false
            }

            override fun onFail(throwable: Throwable?) {

            }
        })
    }

    private fun bindContent(list: List<ComponentData>, mergeNSData: MergeNSData, isV: MutableList<Boolean>) {
        // 1.隐藏骨架图
        skeleton.hide()

        // 创建适配器
        if (adapter == null) {
            // The adapter is built from the isV of the first bind only; later refreshes with
            // different shown flags reuse it.
            adapter = factory.createAdapter(isV)
        }

        // 2.展示contentView
        if (contentView == null) {
            // The content view is inflated once from the adapter's layout id and replaces whatever
            // parent_layout held; later binds only rebind data.
            val parent = findViewById<FrameLayout>(R.id.parent_layout)
            parent?.removeAllViews()
            contentView = LayoutInflater.from(context).inflate(adapter?.getLayoutId()!!, null)
            // parent_layout already sits inside the card's margins, so the content takes none.
            val layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
            parent?.let {
                // Content is added to parent_layout, and only when parent_layout was found.
                it.addView(contentView, layoutParams)
            }
        }

        // 3.交由适配器绑定数据
        adapter?.bind(this, list, mergeNSData)
    }
}
