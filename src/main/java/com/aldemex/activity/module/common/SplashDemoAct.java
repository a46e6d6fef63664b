package com.aldemex.activity.module.common;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.download.DownloadFileManager;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

@Route(path = "/app/SplashDemoAct")
public class SplashDemoAct extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_splash_video_demo;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        // the base activity binds no views: the @BindView field is bound here, as the other ButterKnife screens do
        ButterKnife.bind(this);
        loadSplashVideo();
    }

    private void loadSplashVideo() {
        Uri uri = getSplashVideoUri();
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Loops playback.
                mp.setLooping(true);
                mVideoView.start();
            }
        });
    }

    private Uri getSplashVideoUri() {
        Uri uri;
        // Uses the path stored under "splash_video". When empty, it streams the remote file and
        // starts a download under the same key.
        // read from the user's store, where DownloadFileManager keeps the downloaded file's path
        String path = VkSPUtils.getUserInstance().getString("splash_video");
        if (StrUtil.isEmpty(path)) {
            String url = "https://cdn.example/2018/10/17/5db8c17935.mp4";
            DownloadFileManager.download("splash_video", url, "splash_video.mp4");
            uri = Uri.parse(url);
        } else {
            uri = Uri.parse(path);
        }
        return uri;
    }

}
