/*
 * Activity for WeChat share callbacks that hands intent handling unchanged to the Baidu SDK's
 * WeixinShareActivity.
 */
package com.fenvotra.share;

import com.baidu.cloudsdk.social.share.handler.WeixinShareActivity;

public class WXEntryActivity extends WeixinShareActivity
{
    @Override
    protected boolean handleIntent()
    {
        return super.handleIntent();
    }
}
