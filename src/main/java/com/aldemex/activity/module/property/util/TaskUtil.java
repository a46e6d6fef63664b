/*
 * Maps a task's service-type label to a numeric code and a title colour, and builds, detects and
 * strips the bucket marker added to water-task text. Labels are compared with string resources of
 * the application instance, so a label matches only when it equals the resource text for the
 * current locale.
 */
package com.aldemex.activity.module.property.util;

import android.text.TextUtils;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.libvanke.LibApplication;

public class TaskUtil {
    /**
     * Routes through getServiceType; for example the repair-service label gives 2 and the repair
     * colour, while a null or unknown label gives 0 and the unknown colour. Codes 5 and 9 share
     * the complaint colour.
     */
    public static int getTitleColor(String serviceType) {
        int type = getServiceType(serviceType);
        switch (type) {
            case 1:
                return R.color.task_title_water;
            case 2:
                return R.color.task_title_repair;
            case 3:
                return R.color.task_title_house_rent;
            case 4:
                return R.color.task_title_house_sale;
            case 5:
                return R.color.task_title_complain;
            case 6:
                return R.color.task_title_help;
            case 7:
                return R.color.task_title_house_repair;
            case 8:
                return R.color.V4_Z1;
            case 9:
                return R.color.task_title_complain;
            default:
                return R.color.task_title_unknown;
        }
    }

    /**
     * Comparisons run in this fixed order and the first equal label wins; null never equals a
     * resource string, so null yields 0. Codes do not follow the check order: help is 6 while
     * complaint is 5.
     */
    public static int getServiceType(String serviceType) {
        if (LibApplication.getInstance().getString(R.string.water_service).equals(serviceType)) {
            return 1;
        } else if (LibApplication.getInstance().getString(R.string.repair_service).equals(serviceType)) {
            return 2;
        } else if (LibApplication.getInstance().getString(R.string.help_service).equals(serviceType)) {
            return 6;
        } else if (LibApplication.getInstance().getString(R.string.complain).equals(serviceType)) {
            return 5;
        } else if (LibApplication.getInstance().getString(R.string.house_rent).equals(serviceType)) {
            return 3;
        } else if (LibApplication.getInstance().getString(R.string.house_sale).equals(serviceType)) {
            return 4;
        } else if (LibApplication.getInstance().getString(R.string.house_repair_service).equals(serviceType)) {
            return 7;
        } else if (LibApplication.getInstance().getString(R.string.illegal_park_report).equals(serviceType)) {
            return 8;
        } else if (LibApplication.getInstance().getString(R.string.commission).equals(serviceType)) {
            return 9;
        }
        return 0;
    }

    /** A water task message ends in the "has bucket" suffix in parentheses. */
    public static boolean hasBucket(com.aldemex.activity.module.im.message.TaskMsg taskMsg) {
        // Only a suffix at the very end counts, in the form withBucketSuffix builds for true; text
        // ending in the no-bucket suffix returns false.
        return taskMsg != null && !TextUtils.isEmpty(taskMsg.getContent()) && taskMsg.getContent()
                .endsWith("(" + LibApplication.getInstance().getString(R.string.has_bucket) + ")");
    }

    /** The task message's text without its bucket suffixes; "" when it has none. */
    public static String getContentText(com.aldemex.activity.module.im.message.TaskMsg taskMsg) {
        // taskMsg must not be null because it is dereferenced here without a check; a null content
        // gives "". Both markers are removed wherever they appear, not only at the end.
        String content = taskMsg.getContent();
        if (content == null) {
            return "";
        }
        return content.replace("(" + LibApplication.getInstance().getString(R.string.has_bucket) + ")", "")
                .replace("(" + LibApplication.getInstance().getString(R.string.has_no_bucket) + ")", "");
    }

    public static boolean isSpecialTask(ButlerTaskDetailResponse.Result data) {
        // business types treated as special tasks
        return TextUtils.equals(data.business_type, "BUCR020101") ||
                TextUtils.equals(data.business_type, "BUCR070506") ||
                TextUtils.equals(data.business_type, "BUCR120502");
    }

    public static String withBucketSuffix(String tag, boolean isBucket) {
        // For example tag "X" with true gives "X(" plus the has-bucket text plus ")", which
        // hasBucket recognizes and getContentText strips.
        return isBucket ? tag + "(" + LibApplication.getInstance().getString(R.string.has_bucket) + ")" :
                tag + "(" + LibApplication.getInstance().getString(R.string.has_no_bucket) + ")";
    }
}
