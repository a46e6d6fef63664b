/*
 * Alpha task that runs on the main thread because of the true flag, initializing the image loader
 * proxy with the App.
 */
package com.aldemex.activity;

import com.alibaba.android.alpha.Task;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;

public class InitMainThreadTask extends Task {


    public App app;

    public InitMainThreadTask(App app) {
        super("main_task", true);
        this.app = app;
    }

    @Override
    public void run() {
        ImageLoaderProxy.getInstance().init(app);
    }
}
