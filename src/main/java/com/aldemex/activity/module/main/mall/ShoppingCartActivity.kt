package com.aldemex.activity.module.main.mall

import android.os.Bundle
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.module.common.WebViewActivity

/**
 * The mall's shopping cart (the cart icon of ShoppingMallFragment): the H5 mall's cart page in
 * the app's web screen. The tree names no cart path; "omall/cart" sits under the mall's "omall"
 * page that ShoppingMallFragment falls back to.
 */
class ShoppingCartActivity : WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("url").isNullOrEmpty()) {
            intent.putExtra("url", HttpApiConfig.getH5BaseUrl() + "omall/cart")
        }
        super.onCreate(savedInstanceState)
    }
}
