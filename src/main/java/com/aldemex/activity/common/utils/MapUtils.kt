/*
 * Starts driving navigation to a destination in one of three external map apps, chosen from a
 * bottom sheet. showNavigationChooser builds the sheet. Each item dismisses it and checks by
 * package name that the matching app is installed; it then either fires that app's URI intent or
 * shows a toast. The navigateWith methods only build a URI from the end point and its name and
 * start an activity with FLAG_ACTIVITY_NEW_TASK, which lets a non-activity Context launch it.
 */
package com.aldemex.activity.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.location.LatLng
import com.aldemex.activity.common.location.LocalCoodinateCovertor
import com.aldemex.baseui.widget.dialog.CommonBottomSheetBuilder
import com.aldemex.libvanke.util.ToastUtils

object MapUtils {

    @JvmStatic
    fun navigateWithAmap(
        context: Context,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String
    ) {
        val url = StringBuffer("androidamap://navi?sourceApplication=amap")
            .append("&lat=").append(end.latitude)
            .append("&lon=").append(end.longitude)
            // 终点名称
            .append("&keywords=" + endName)
            .append("&dev=").append(0)
            .append("&style=").append(2)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
        // Pinned to one package, so startActivity throws ActivityNotFoundException when that app
        // is absent; launchAmapChoice checks installation first.
        intent.setPackage("com.autonavi.minimap")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateWithBaidu(
        context: Context,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String
    ) {
        // Only this route converts end through toBd09; the other two use end as given.
        val bdLatLng = LocalCoodinateCovertor.toBd09(end)
        val intent = Intent()
        // No action or package is set, so resolution depends on the baidumap URI alone; src
        // carries this app's own package name.
        intent.data = Uri.parse(
            "baidumap://map/direction?destination=latlng:" +
                    "${bdLatLng.latitude},${bdLatLng.longitude}|name:${endName}" +
                    "&mode=driving&src=${AppUtils.getAppPackageName()}"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateWithTencent(
        context: Context,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String
    ) {
        val url = StringBuffer("qqmap://map/routeplan?type=drive")
        // tocoord is latitude then longitude joined by a comma, for example tocoord=31.23,121.47.
        url.append("&tocoord=").append(end.latitude).append(",").append(end.longitude)
        url.append("&to=" + endName)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun isDistanceValid(start: LatLng, end: LatLng, minDistance: Double): Boolean {
        return true
    }

    // 检测是否安装高德地图
    @JvmStatic
    fun isAmapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.autonavi.minimap")
    }

    // 检测是否安装百度地图
    @JvmStatic
    fun isBaiduMapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, "com.baidu.BaiduMap")
    }

    @JvmStatic
    fun showNavigationChooser(
        context: FragmentActivity,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String
    ) {
        // Each item calls its own launch method with the sheet, so the three choices differ only
        // in which app they check for and open.
        CommonBottomSheetBuilder()
            .setNegativeText("开启导航")
            .addItem(0, "高德地图", R.color.theme_fenvotra, false) { dialog, index ->
                launchAmapChoice(context, start, end, startName, endName, dialog, index)
            }
            .addItem(0, "百度地图", R.color.theme_fenvotra, false) { dialog, index ->
                launchBaiduChoice(context, start, end, startName, endName, dialog, index)
            }
            .addItem(0, "腾讯地图", R.color.theme_fenvotra, false) { dialog, index ->
                launchTencentChoice(context, start, end, startName, endName, dialog, index)
            }
            .setTitle("取消")
            .setAction { dialog ->
                dismissSheet(dialog)
            }
            .build()
            .show(context.supportFragmentManager, null)
    }

    private fun launchAmapChoice(
        activity: FragmentActivity,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String,
        dialog: CommonBottomSheetBuilder.CommonBottomSheet,
        i: Int
    ) {
        // Dismissing with state loss allowed avoids IllegalStateException if the activity has
        // already saved its state.
        dialog.dismissAllowingStateLoss()
        if (isAmapInstalled(activity)) {
            navigateWithAmap(activity, start, end, startName, endName)
        } else {
            ToastUtils.getInstance()
                .showText("导航开启失败，请检查是否已安装高德地图")
        }
    }

    private fun launchBaiduChoice(
        activity: FragmentActivity,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String,
        dialog: CommonBottomSheetBuilder.CommonBottomSheet,
        i: Int
    ) {
        dialog.dismissAllowingStateLoss()
        if (isBaiduMapInstalled(activity)) {
            navigateWithBaidu(activity, start, end, startName, endName)
        } else {
            ToastUtils.getInstance()
                .showText("导航开启失败，请检查是否已安装百度地图")
        }
    }

    private fun launchTencentChoice(
        activity: FragmentActivity,
        start: LatLng?,
        end: LatLng,
        startName: String,
        endName: String,
        dialog: CommonBottomSheetBuilder.CommonBottomSheet,
        i: Int
    ) {
        dialog.dismissAllowingStateLoss()
        // The Tencent check calls isPackageInstalled directly, as no named helper exists for it
        // here.
        if (isPackageInstalled(activity, "com.tencent.map")) {
            navigateWithTencent(activity, start, end, startName, endName)
        } else {
            ToastUtils.getInstance()
                .showText("导航开启失败，请检查是否已安装腾讯地图")
        }
    }

    /**
     * Used by the sheet's action to close it without starting navigation.
     */
    private fun dismissSheet(dialog: CommonBottomSheetBuilder.CommonBottomSheet) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * 检测是否安装地图
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        val pm: PackageManager = context.getPackageManager()
        val listWearPackages = pm.getInstalledPackages(0)
        if (listWearPackages != null) {
            for (packageInfo in listWearPackages) {
                if (packageInfo.packageName == packageName) {
                    return true
                }
            }
        }
        return false
    }


}
