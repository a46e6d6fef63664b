/*
 * A home-screen card that fetches a list of neighbourhood activities from the API and shows them
 * in a horizontally scrolling list. The init block inflates the layout, attaches the lazily built
 * adapter and sets up a three-item skeleton placeholder. refresh() calls loadData(), which shows
 * the skeleton and runs requestActivities() through launchApi. The result goes to showActivities,
 * or the AppException goes to showLoadError, and both hide the skeleton and switch view
 * visibility. Item taps and the "more" link both go through UserStore.instance.checkStreetThen
 * before routing: item taps open the item's url, and the link opens the page built by
 * openNeighborActivities.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.ext.setGradientColors
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.host.NeighborOnewoHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.newHome.die.skeleton.RecyclerViewSkeleton
import com.aldemex.activity.six.bean.ActivityData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.ext.launchApi
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.util.DisplayUtil
import kotlin.reflect.full.createInstance

/**
 * Takes part in both the BaseCardView refresh flow and CardInterface, so it can be placed on
 * either home layout.
 */
class ActivityCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : BaseCardView(context, attrs), com.aldemex.activity.module.newHome.die.card.CardInterface {

    /** On the older home (DieHomeFragment) the card sits on the band colour it is given. */
    override fun applyBackground(drawable: android.graphics.drawable.Drawable) {
        background = drawable
    }


    private lateinit var recyclerView:RecyclerView
    private lateinit var cardView:MaterialCardView
    private lateinit var moreTv:TextView
    private lateinit var skeleton: RecyclerViewSkeleton
    /**
     * Built on first read, which happens in init when the adapter is assigned, so
     * createItemAdapter receives the constructor's context.
     */
    private val itemAdapter by lazy { createItemAdapter(context) }

    init {
        // The layout is inflated without attaching and then added with MATCH_PARENT width and
        // WRAP_CONTENT height, so the card spans the row and sizes to its content.
        val view = LayoutInflater.from(context).inflate(R.layout.card_recyclerview, this, false)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(view, lp)

        recyclerView = findViewById(R.id.recycler_view)
        cardView = findViewById(R.id.card_view)
        cardView.setCardStyle()

        (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply{
            // The cast requires the recycler's parent in card_recyclerview to be a
            // ConstraintLayout, otherwise construction throws ClassCastException.
            topMargin = DisplayUtil.dp2px(1F)
            leftMargin = DisplayUtil.dp2px(4F)
        }
        moreTv = findViewById(R.id.more_tv)
        findViewById<TextView>(R.id.title_tv).text = "社区活动"
        findViewById<TextView>(R.id.more_tv).setUnderline()
        // The street check runs first, and routing happens only through its callback.
        findViewById<TextView>(R.id.more_tv).setOnClickListener {
            UserStore.instance.checkStreetThen {
                openNeighborActivities(context)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter = itemAdapter
        // Until hide() is called, the adapter content is replaced by three copies of
        // item_activity_skeleton.
        skeleton = RecyclerViewSkeleton()
            .setRecyclerView(view.findViewById<RecyclerView>(R.id.recycler_view))
            .setAdapter(itemAdapter)
            .setReplaceItemId(R.layout.item_activity_skeleton)
            .setCount(3)

        // pos is the adapter position, which openActivityDetail resolves back to an ActivityData.
        itemAdapter.setOnItemClickListener { _, _, pos ->
            UserStore.instance.checkStreetThen {
                openActivityDetail(pos, context)
            }
        }
    }

    private fun createItemAdapter(context: Context): QuickAdapter<ActivityData> {
        val itemView = R.layout.item_activity_layout
        return object : QuickAdapter<ActivityData>(itemView){
            override fun convert(holder: BaseViewHolder, item: ActivityData) {
                holder.getView<MaterialCardView>(R.id.card_view).setCardStyle()

                ImageLoaderProxy.getInstance().load(item.image,holder.getView<ImageView>(R.id.img))
                holder.setText(R.id.title_tv,item.title)
                holder.setText(R.id.address_tv,item.place)
                // Each end of the range is parsed from "yyyy-MM-dd HH:mm:ss" and reduced to the
                // "MM月dd日" form by formatDate.
                holder.setText(R.id.time_tv,formatDate(item.start_time) + "-" + formatDate(item.end_time))

                // Status 2 shows the end image and status 1 shows the count label, while any other
                // status hides both.
                holder.setVisible(R.id.end_img, item.activity_status == 2)
                holder.setVisible(R.id.count_tv,item.activity_status == 1)
                // The gradient overlay is applied only on API 24 (N) and above, so older devices
                // keep the layout's default background for count_tv.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    holder.getView<View>(R.id.count_tv).setGradientColors(intArrayOf(Color.parseColor("#00090909"),Color.parseColor("#ee364331")))
                }

                // Worked values: 150 gives "99+人已参加", 42 gives "42人已参加", and 7 falls to the last
                // branch, which catches every remaining count.
                if(item.attendance_number > 99){
                    holder.setText(R.id.count_tv,"99+人已参加")
                }else if(item.attendance_number >= 10){
                    holder.setText(R.id.count_tv,item.attendance_number.toString() + "人已参加")
                }else if(item.attendance_number < 10){
                    holder.setText(R.id.count_tv,"火热报名中")
                }

                // Results are not used
                TimeUtil.parseToMillis(item.end_time, "yyyy-MM-dd HH:mm:ss")
                TimeUtil.parseToMillis(item.start_time, "yyyy-MM-dd HH:mm:ss")
                TimeUtil.isPast(item.attendance_end_time)

                if (item.max_count != 0){
                    item.max_count
                    item.attendance_number
                }

                val ingTv = holder.getView<TextView>(R.id.ing_tv)
                val detailTv = holder.getView<TextView>(R.id.detail_tv)

                // Unlike a tap on the whole item, this button routes straight to data.url with no
                // street check and no analytics event.
                detailTv.setRoundedBackground(16f, backgroundColor = Color.parseColor("#9BD359"))
                detailTv.setOnClickListener { onDetailClick(context,item,it) }
                ingTv.visibility = View.GONE
            }

            private fun onDetailClick(context: Context, data: ActivityData, view: View) {
                RouteManager.routeTo(context,data.url)
            }
        }
    }

    /**
     * The skeleton is shown before the request, and both result callbacks hide it again.
     */
    private fun loadData(){
        skeleton.show()
        viewModel.launchApi({ requestActivities() }, { showActivities(it)}, { showLoadError(it)},false,false)
    }

    override fun refresh() {
        super.refresh()
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Routes first and then logs New5_357 with the item id as its only parameter.
     */
    private fun openActivityDetail(pos: Int, context: Context) {
        val data = itemAdapter.getItem(pos)
        RouteManager.routeTo(context, data.url)
        UmengManager.logLogEventWithParams(context, LogEvent.New5_357, mapOf("id" to data.id))
    }

    private fun formatDate(date: String?): String {
        return TimeUtils.date2String(TimeUtils.string2Date(date, "yyyy-MM-dd HH:mm:ss"), "MM月dd日")
    }

    /**
     * An empty list leaves cardView visible and hides the list and the more link, while a
     * non-empty list hides cardView and shows both.
     */
    private fun showActivities(list: List<ActivityData>) {
        skeleton.hide()
        itemAdapter.setList(list)
        cardView.visibility = if (list.isEmpty()) VISIBLE else GONE
        recyclerView.visibility = if (list.isEmpty()) GONE else VISIBLE
        moreTv.visibility = if (list.isEmpty()) GONE else VISIBLE
    }

    /**
     * The list is hidden, but moreTv keeps whatever visibility it had before.
     */
    private fun showLoadError(e: AppException) {
        skeleton.hide()
        cardView.visibility = VISIBLE
        recyclerView.visibility = GONE
    }

    /**
     * Runs inside launchApi's coroutine, and its ApiResponse is handled there before reaching
     * showActivities or showLoadError.
     */
    private suspend fun requestActivities() : ApiResponse<List<ActivityData>> {
        val service = getApiService()
        return service.getActivity()
    }

    companion object {

        /**
         * Lives in the companion so it can be called without a card instance. getOrPut keeps one
         * NeighborOnewoHost per class name in hostCache and creates it reflectively only on the
         * first call, which needs a constructor callable with no arguments. The base URL comes
         * from that host for the current environment name. If no street is set, the template
         * writes the text "null" as streetCode.
         */
        fun openNeighborActivities(context: Context) {
            val envi = EnviManager.getCurrentEnvi()
            val env = EnviManager.hostCache
            val name = NeighborOnewoHost::class.java.name
            val host = env.getOrPut(name){
                NeighborOnewoHost::class.createInstance()
            }

            val baseUrl = host.getEnviValue(envi.name)
            val initCode: StreetData? = UserStore.instance.viewModel.streetLiveData.value
            RouteManager.routeTo(context, "$baseUrl/neighbor-activity-mobile/fenvotra/activities?streetCode=${initCode?.streetCode}")
            UmengManager.logLogEvent(context, LogEvent.New5_356)
        }
    }
}
