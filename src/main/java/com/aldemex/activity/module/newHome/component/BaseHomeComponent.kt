/*
 * Base item provider for home list rows. onCreateViewHolder wraps each subclass layout inside a
 * padded LinearLayout, and convert lets the subclass bind its content before applying the row
 * background chosen by HomeData.backgroundType.
 */
package com.aldemex.activity.module.newHome.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.libvanke.util.DisplayUtil

abstract class BaseHomeComponent : BaseItemProvider<HomeData>() {

    /**
     * Set to the runtime subclass name in onCreateViewHolder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invokeClassName: String
    val paddingStart = DisplayUtil.dp2px(20f)
    val paddingEnd = DisplayUtil.dp2px(20f)

    val paddingTop = DisplayUtil.dp2px(5f)
    var paddingBottom = DisplayUtil.dp2px(5f)
        private set

    override fun convert(helper: BaseViewHolder, item: HomeData) {
        bindContent(helper, item)
        val backgroundType = item.backgroundType
        // The cast holds because onCreateViewHolder returns a holder rooted at the inflated
        // LinearLayout.
        setContentBackground(backgroundType, helper.itemView as LinearLayout)
    }

    abstract fun bindContent(helper: BaseViewHolder, item: HomeData)

    /**
     * Returns 0 because onCreateViewHolder is overridden and inflates getLayoutRes itself.
     */
    override fun getLayoutId(): Int = 0


    @LayoutRes
    abstract fun getLayoutRes(): Int

    fun setContentBackground(type: Int, contentLayout: LinearLayout) {
        val homeDrawable = HomeDrawable(
            ContextCompat.getColor(contentLayout.context, R.color.transparent),
            ContextCompat.getColor(contentLayout.context, R.color.bg_second1)
        )
        // Type 1 uses the transparent-to-bg_second1 HomeDrawable and type 2 a solid bg_second1;
        // any other type leaves the current background as it is, including one left by a previous
        // bind.
        when (type) {
            1 -> contentLayout.background = homeDrawable
            2 -> contentLayout.setBackgroundResource(R.color.bg_second1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val contentLayout = LayoutInflater.from(parent.context).inflate(
            R.layout.home_component_base, parent, false
        ) as LinearLayout
        invokeClassName = javaClass.name
        // The five listed subclasses get 10dp of bottom padding and every other subclass 5dp; the
        // value is recomputed on each holder creation.
        paddingBottom = if (invokeClassName == MessageComponent::class.java.name
            || invokeClassName == FunctionComponent::class.java.name
            || invokeClassName == FunctionComponentMore::class.java.name
            || invokeClassName == YouLinComponent::class.java.name
            || invokeClassName == ActivityComponent::class.java.name
        ) {
            DisplayUtil.dp2px(10f)
        } else {
            DisplayUtil.dp2px(5f)
        }
        contentLayout.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )

        // Attaching with true places the subclass layout inside the padded wrapper, so the
        // holder's itemView is the wrapper itself.
        LayoutInflater.from(parent.context).inflate(getLayoutRes(), contentLayout, true)

        return BaseViewHolder(contentLayout)
    }

}
