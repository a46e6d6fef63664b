/*
 * Drives a multi-type feed list built on BaseProviderMultiAdapter with load-more support, and logs
 * which items are actually seen. Each FeedData is routed by its subType to a registered item
 * provider, and every provider shares the adapter's scene and click callback. Holders are tracked
 * from attach to detach. While the list is visible, reportExposure logs one event per tracked
 * holder that is on screen and not yet logged; when it is hidden, the logged set is cleared so
 * those items count again next time.
 */
package com.aldemex.activity.module.newHome.die

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.runIfElse
import com.aldemex.activity.common.extension.isVisibleToUser
import com.aldemex.activity.module.newHome.die.component.BenefitComponent
import com.aldemex.activity.module.newHome.die.component.ClassRoomComponent
import com.aldemex.activity.module.newHome.die.component.CommonGoodsComponent
import com.aldemex.activity.module.newHome.die.component.ConsultationComponent
import com.aldemex.activity.module.newHome.die.component.DefaultComponent
import com.aldemex.activity.module.newHome.die.component.GroupGoodsComponent
import com.aldemex.activity.module.newHome.die.component.ImageAdComponent
import com.aldemex.activity.module.newHome.die.component.LinLiComponent
import com.aldemex.activity.module.newHome.die.component.MallGoodsComponent
import com.aldemex.activity.module.newHome.die.component.MarketingComponent
import com.aldemex.activity.module.newHome.die.component.RewardGoodsComponent
import com.aldemex.activity.module.newHome.die.component.RewardMallComponent
import com.aldemex.activity.module.newHome.die.component.SkeletonComponent
import com.aldemex.activity.module.newHome.die.component.TalentShowComponent
import com.aldemex.activity.module.newHome.die.component.TopicComponent

class StaggerAdapter(val scene:Int = 1,clickedCallback: (()->Unit)? = null): BaseProviderMultiAdapter<FeedData>(), LoadMoreModule {

    /**
     * These are the subtypes the adapter can render; getItemType and containsAllowedType both
     * check against this list.
     */
    private val allowedTypes = listOf(
        FeedType.SKELETON.value,
        FeedType.DEFAULT.value,
        FeedType.CLASS_ROOM.value,
        FeedType.CONSULTATION.value,
        FeedType.MARKETING.value,
        FeedType.COMMON_GOODS.value,
        FeedType.GROUP_GOODS.value,
        FeedType.LINLI_POST.value,
        FeedType.LINLI_TOPIC.value,
        FeedType.BENEFIT.value,
        FeedType.REWARD_MALL.value,
        FeedType.REWARD_GOODS.value,
        FeedType.IMAGE_AD.value,
        FeedType.MALL_GOODS.value,
        FeedType.TALENT_SHOW.value
    )

    init {
        addItemProvider(SkeletonComponent(scene,clickedCallback))
        addItemProvider(DefaultComponent(scene,clickedCallback))
        addItemProvider(MarketingComponent(scene,clickedCallback))
        addItemProvider(ClassRoomComponent(scene,clickedCallback))
        addItemProvider(CommonGoodsComponent(scene,clickedCallback))
        addItemProvider(GroupGoodsComponent(scene,clickedCallback))
        addItemProvider(ConsultationComponent(scene,clickedCallback))
        addItemProvider(LinLiComponent(scene,clickedCallback))
        addItemProvider(TopicComponent(scene,clickedCallback))
        addItemProvider(BenefitComponent(scene,clickedCallback))
        addItemProvider(RewardMallComponent(scene,clickedCallback))
        addItemProvider(RewardGoodsComponent(scene,clickedCallback))
        addItemProvider(ImageAdComponent(scene,clickedCallback))
        addItemProvider(MallGoodsComponent(scene,clickedCallback))
        addItemProvider(TalentShowComponent(scene,clickedCallback))
    }

    /**
     * Null or empty input gives false. Otherwise the result is true when at least one non-null
     * item has a listed subtype; for example, subtypes [unlisted, DEFAULT] give true, and null
     * items are skipped.
     */
    fun containsAllowedType(list: List<FeedData?>?): Boolean {
        if (list.isNullOrEmpty()) return false
        val types = list.mapNotNull { it?.subType }
        return types.intersect(allowedTypes).isNotEmpty()
    }

    /**
     * Hands runIfElse a reporting action and a clearing action, keyed on isVisible;
     * VisibleRecyclerView calls this on each visibility change.
     */
    fun applyVisibility(isVisible: Boolean) {
        isVisible.runIfElse(
            { reportVisibleItems(this) },
            { clearExposedHolders(this) }
        )
    }
    companion object{
         fun reportVisibleItems(staggerAdapter: StaggerAdapter) {
            staggerAdapter.reportExposure()
        }

        fun clearExposedHolders(staggerAdapter: StaggerAdapter) {
            staggerAdapter.exposedHolders.clear()
        }
    }

    /**
     * Any subtype missing from allowedTypes is given the DEFAULT type, so it is drawn by the
     * default provider.
     */
    override fun getItemType(data: List<FeedData>, position: Int): Int {
        val type = data[position].subType

        return if (type in allowedTypes) type else FeedType.DEFAULT.value
    }
    /**
     * Holds the holders attached to the window, minus the types filtered in
     * onViewAttachedToWindow; only these are checked for exposure.
     */
    private val attachedHolders = mutableListOf<BaseViewHolder>()
    /**
     * Holds the holders already logged during the current visible stretch; removing one lets it be
     * logged again.
     */
    private val exposedHolders = mutableSetOf<BaseViewHolder>()
    private fun reportExposure() {
        val iterator = attachedHolders.iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next()
            if (holder.itemView.isVisibleToUser()) {
                if (exposedHolders.contains(holder)) continue
                exposedHolders.add(holder)
                // Adapter positions count header rows, so the header count is subtracted to get
                // the data index. An out-of-range index gives null, and no event is sent.
                val item = getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)
                item?.apply {
                    // Missing ids are sent as empty strings, and page carries the scene, e.g. "1"
                    // for the default scene.
                    val id = busId ?: ""
                    val ch = channel ?: ""
                    val r = recId ?: ""
                    UmengManager.logEventNameWithParams(
                        context, "126",
                        mapOf("id" to id, "channel" to ch, "page" to "${scene}", "recId" to r)
                    )
                }
            } else {
                // A holder that is still attached but off screen is forgotten here, so it is
                // logged again when it scrolls back into view.
                exposedHolders.remove(holder)
            }
        }
    }
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // header and skeleton items are not tracked for exposure
        if(holder.itemViewType != 268435729 && holder.itemViewType != FeedType.SKELETON.value) {
            attachedHolders.add(holder)
        }
        super.onViewAttachedToWindow(holder)
    }
    /**
     * Removing the holder from both collections means a recycled holder starts fresh when it is
     * attached again.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if(holder.itemViewType != 268435729 && holder.itemViewType != FeedType.SKELETON.value) {
            exposedHolders.remove(holder)
            attachedHolders.remove(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }
}
