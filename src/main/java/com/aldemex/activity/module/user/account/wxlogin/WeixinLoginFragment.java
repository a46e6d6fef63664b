/*
 * Shows a WeChat login icon, but only when WeChat is installed. onCreate looks up the
 * WxLoginEventFragment that FragmentEvent registers for WeixinLoginEvent. onCreateView inflates
 * this fragment's layout and finds the views, then calls updateWxLoginVisibility. That method
 * either shows the row and wires the icon to start WeChat authorisation, or hides both. onCreate
 * runs before onCreateView, so the lookup is done before visibility is decided.
 */
package com.aldemex.activity.module.user.account.wxlogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aldemex.activity.R;
import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.sylanor.fragmentevent.FragmentEvent;

// 微信登录 页

public class WeixinLoginFragment extends BaseCommonFragment {

    public LinearLayout otherWayIconContainer;
    public LinearLayout rootOtherWayLogin;
    public ImageView wxLoginIcon;

    public WxLoginEventFragment wxLoginEventFragment;

    @Override
    public int getContentViewLayoutID() {
        // Returns 0 because the layout is inflated directly in onCreateView instead.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result is allowed: updateWxLoginVisibility then hides the WeChat row.
        wxLoginEventFragment = (WxLoginEventFragment) FragmentEvent.getInstance().getFragment(this, WeixinLoginEvent.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weixin_login, container, false);

        rootOtherWayLogin = (LinearLayout) view.findViewById(R.id.llRootOtherWayLogin);
        otherWayIconContainer = (LinearLayout) view.findViewById(R.id.llOtherWayLoginIconFather);
        wxLoginIcon = (ImageView) view.findViewById(R.id.ivWXLogin);

        updateWxLoginVisibility();
        return view;
    }

    /**
     * Needs the views from onCreateView to be set, so call it only after that method has run.
     * Calling it again sets a new click listener each time.
     */
    public final void updateWxLoginVisibility() {
        if (wxLoginEventFragment != null && wxLoginEventFragment.isWeixinInstalled()) {
            rootOtherWayLogin.setVisibility(View.VISIBLE);
            wxLoginIcon.setVisibility(View.VISIBLE);
            wxLoginIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the WeChat bind/authorisation through the helper fragment, passing
                    // null as its argument.
                    wxLoginEventFragment.authWeixinBind(null);
                }
            });
        } else {
            rootOtherWayLogin.setVisibility(View.GONE);
            wxLoginIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
