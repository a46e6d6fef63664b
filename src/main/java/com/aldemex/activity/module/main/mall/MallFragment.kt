package com.aldemex.activity.module.main.mall

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aldemex.activity.module.main.GetItemId
import com.aldemex.activity.R
import com.aldemex.activity.module.common.WebViewFragment

/**
 * An H5 tab of the home screen: hosts the app's WebViewFragment for the page it is made with,
 * without the page's title bar. The home tab ("我家") lies under the status bar.
 */
class MallFragment : Fragment(R.layout.fragment_delay_tab_web), GetItemId {

    /** Each page made anew (the home page after a project change) is a new item of the pager. */
    override val itemId: Long = nextItemId++

    companion object {
        private var nextItemId = 2000L

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String?, isHome: Boolean = false): MallFragment {
            val bundle = Bundle().apply {
                putString(WebViewFragment.URL, url)
                putBoolean(WebViewFragment.IMMERSION, isHome)
            }
            return MallFragment().apply { arguments = bundle }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            val webBundle = Bundle(requireArguments()).apply { putInt(WebViewFragment.TOP_BAR, 1) }
            childFragmentManager.beginTransaction()
                .add(R.id.container, WebViewFragment.newInstance(webBundle, WebViewFragment::class.java))
                .commitNow()
        }
    }
}
