package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenAppMarketUtils {


    /**
     * 打开应用商店
     *
     * @param context
     * @param appId   应用的applicationId
     * @param pkg     需要打开的包名
     */
    public static void openAppMarket(Context context, String appId, String pkg) {
        try {
            // An empty id exits silently, without a toast.
            if (TextUtils.isEmpty(appId)) return;

            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (!TextUtils.isEmpty(pkg)) {
                // Restricts the intent to that store app; if nothing in that package handles it,
                // startActivity throws and the catch shows the toast.
                intent.setPackage(pkg);
            }
            // 没有在Activity中调用的话，要加上下面这句代码
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.getInstance().showText("手机没有安装应用商店");
            e.printStackTrace();
        }
    }

    /**
     * 打开自己在应用商店的页面
     *
     * @param context 传递getPackageName()方法即可
     */
    public static void openSelfInMarket(Context context) {
        try {
            // Unlike openAppMarket, this sets no store package, so the system chooses among all
            // handlers.
            String str = "market://details?id=" + context.getPackageName();
            Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        } catch (Exception e) {
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    public static ArrayList<String> getMarketPackages(Context context) {
        /*
         * 添加手机中已安装的市场应用
         */
        ArrayList<String> marketList = new ArrayList<>();
        marketList.add("com.xiaomi.market");// 小米商店包名
        marketList.add("com.tencent.android.qqdownloader");// 应用宝包名
        ArrayList<String> markets = new ArrayList<>();
        // A null context or an empty query returns an empty list, without the fixed names.
        if (context == null) return markets;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pm =
                context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() == 0) return markets;
        int size = resolveInfos.size();
        for (int i = 0; i < size; i++) {
            String pck = "";
            try {
                // A package with several market activities is added once for each activity.
                pck = resolveInfos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(pck)) markets.add(pck);
        }
        // Removing the names already found before appending keeps the fixed ones from repeating;
        // for example, found [A, first fixed] gives [A, first fixed, second fixed].
        marketList.removeAll(markets);
        markets.addAll(marketList);
        return markets;
    }

    public ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();

    public static class AppInfo {

    }
}
