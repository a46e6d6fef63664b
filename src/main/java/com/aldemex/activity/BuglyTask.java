/*
 * Alpha task that sets up Bugly crash reporting from the App it is given, then tags reports with
 * the current user id. The channel is "InternalTest" in debug builds and the packaged channel
 * otherwise. Only the main process, or a process whose name can't be read, uploads reports.
 */
package com.aldemex.activity;

import android.content.Context;

import com.alibaba.android.alpha.Task;
import com.tencent.bugly.crashreport.CrashReport;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.module.ZZEContext;

public class BuglyTask extends Task {

    public App app;

    public BuglyTask(App app) {
        super("bugly_task");
        this.app = app;
    }
    @Override
    public void run() {
        Context context = app.getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = CommonUtil.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(app.isDebug() ? "InternalTest" :CommonUtil.getUmengChannel(context));
        // A null process name counts as the main process, so reports are still uploaded when the
        // name can't be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setDeviceID(CommonUtil.getDeviceId());
        // 初始化Bugly
        CrashReport.initCrashReport(app.getApplicationContext(), "YOUR_BUGLY_APP_ID", app.isDebug(), strategy);
        CrashReport.setIsDevelopmentDevice(context, app.isDebug());

        //上传userid
        String userId = ZZEContext.getInstance().getUserId();
        // The same user id is also stored as user data under "userId".
        CrashReport.setUserId(userId);
        //设置userid的user数据
        CrashReport.putUserData(context,"userId",userId);

    }

}
