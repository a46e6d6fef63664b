/*
 * Plays a bundled video on a loop from the moment it is prepared. The view is bound in
 * initViewsAndEvents and the URI comes from getWelcomeVideoUri.
 */
package com.aldemex.activity.module.common;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseActivity;

@Route(path = "/app/WelcomeDemoAct")
public class WelcomeDemoAct extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_welcome_demo;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        // the base activity binds no views: the @BindView field is bound here, as the other ButterKnife screens do
        ButterKnife.bind(this);
        mVideoView.setVideoURI(getWelcomeVideoUri());
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player so the video restarts on its own without
                // any completion listener.
                mp.setLooping(true);
                mVideoView.start();
            }
        });
    }

    /**
     * Builds an android.resource URI from the package name and a fixed numeric resource id.
     */
    private Uri getWelcomeVideoUri() {
        // 本地 raw 视频资源
        return Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131689475");
    }

}
