/*
 * Shows one switch for personalized ad recommendations. Its state comes from the per-user
 * preference store, and each toggle is written back there and passed to the ad SDK; the top bar is
 * hidden.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import android.widget.CompoundButton
import com.beizi.fusion.BeiZis
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.libvanke.util.VkSPUtils
import kotlinx.android.synthetic.main.act_per_recommendation.*

class PerRecommendationAct : BaseTopBarActivity() {

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_per_recommendation
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        topBarHelper.setTopBarVisible(false)

        // With nothing stored under the key, the switch starts on.
        selected_recommendation_switch.setChecked(VkSPUtils.getUserInstance()
            .getBooleanWithDefault("SP_AD_RECOMMENDATION", true))
        // The listener is attached after the saved state is restored, so restoring it does not
        // trigger a write or an SDK call.
        selected_recommendation_switch.setOnCheckedChangeListener(::onRecommendationChecked)
    }

    // Persists the choice and passes it on to the ad SDK
    private fun onRecommendationChecked(button: CompoundButton, isChecked: Boolean){
        VkSPUtils.getUserInstance().putBooleanAsync("SP_AD_RECOMMENDATION", isChecked);
        BeiZis.setSupportPersonalized(isChecked);
    }

    companion object
}
