/*
 * Alpha task named "init_task" with no declared dependencies; it logs its start and then
 * initializes Umeng statistics for the App.
 */
package com.aldemex.activity;

import com.alibaba.android.alpha.Task;
import com.aldemex.activity.common.dataManager.StatManager;
import com.aldemex.libvanke.util.Logger;

public class InitTask extends Task {

    public App app;

    public InitTask(App app) {
        super("init_task");
        this.app = app;
    }

    @Override
    public void run() {
        Logger.info("InitTask init");
        StatManager.initUmeng(app);
    }
}
