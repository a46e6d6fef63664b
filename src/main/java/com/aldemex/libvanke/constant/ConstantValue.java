/*
 * App constants and small static lookup helpers: a fixed delay, key builders for stored flags,
 * gender and project-stage labels, numeric type names and cache directory paths. Each helper maps
 * its input directly and gives a default result for values it does not recognise.
 */
package com.aldemex.libvanke.constant;

import android.content.Context;
import android.os.Environment;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.StrUtil;

/**
 * Description 常量
 */
public class ConstantValue {

    /**
     * Returns 2 × 1000 = 2000 milliseconds.
     */
    public static final long getDelayMillis() {

        return 2 * 1000;
    }

    /** Key of the flag kept for a phone number whose password was just reset. */
    public static String getMobileFlagKey(String mobile) {
        return "mobile_flag_" + mobile;
    }


    public static class UserLevel {
    }

    /**
     * Gender values arrive either as the USER_SEX_* names or as the codes "1" and "2", and both
     * forms map to the same label.
     */
    public static class Gender {

        public static final String USER_SEX_MALE = "USER_SEX_MALE";

        public static final String USER_SEX_FEMALE = "USER_SEX_FEMALE";

        /**
         * The gender_unknown string serves as the default label.
         */
        public static String getSexLabel(Context context, String sex) {
            return getSexLabelOrDefault(context, sex, context.getString(R.string.gender_unknown));
        }

        /**
         * Empty input, as judged by StrUtil.isEmpty, returns defaultLabel before the switch. For
         * example, "1" or USER_SEX_MALE gives the gender_male string, "2" or USER_SEX_FEMALE gives
         * gender_female, and "0" gives defaultLabel.
         */
        public static String getSexLabelOrDefault(Context context, String sex, String defaultLabel) {
            if (StrUtil.isEmpty(sex)) {
                return defaultLabel;
            }
            switch (sex) {
                case USER_SEX_MALE:
                case "1":
                    return context.getString(R.string.gender_male);
                case "2":
                case USER_SEX_FEMALE:
                    return context.getString(R.string.gender_female);
                default:
                    return defaultLabel;
            }
        }

        public static String getSexShortLabel(Context context, String sex) {
            return getSexShortLabelOrDefault(context, sex, context.getString(R.string.gender_unknown));
        }

        /**
         * This matches values the same way as getSexLabelOrDefault but returns the short string
         * resources.
         */
        public static String getSexShortLabelOrDefault(Context context, String sex, String defaultLabel) {
            if (StrUtil.isEmpty(sex)) {
                return defaultLabel;
            }
            switch (sex) {
                case USER_SEX_MALE:
                case "1":
                    return context.getString(R.string.gender_male_short);
                case "2":
                case USER_SEX_FEMALE:
                    return context.getString(R.string.gender_female_short);
                default:
                    return defaultLabel;
            }
        }

    }

    public static class GrantType {
    }

    public static final class CouponSource {
    }

    public static class EventID {
    }

    /**
     * 二手物品状态 */
    public static final class SecondHandGoodsStatus {
    }


    public static final class FeedbackCategory {
    }

    public final class QRCategory {
    }

    public final class StaffType {
    }


    /**
     * 注册类型
     */
    public final class RegisterType {
    }


    /**
     * 楼盘入住阶段
     **/
    public static final class ProjectStage {

        public static final int STAGE_SALE = 1;

        public static final int STAGE_LIVE = 2;

        /**
         * Stage 3 has no named constant, and any stage outside 1 to 3 gives an empty string.
         */
        public static String getStageName(int stage) {
            switch (stage) {
                case STAGE_SALE:
                    return "即将开盘";
                case STAGE_LIVE:
                    return "未交付";
                case 3:
                    return "交付中";
                default:
                    return "";
            }
        }

    }



    public static final class TaskType {
    }

    public static final class MissionBusiness {
    }

    public static final class POST_TAG_TYPE {
    }


    public static final class RegisterHouse {
    }

    public static final class RequestCode {
    }

    /**
     * 扫一扫
     */
    public static final class ScannerType {
    }

    /**
     * SP 存储
     */
    public static final class SPKeys {
    }

    /**
     * 推送类型
     */
    public final class PushType {
    }

    public static final class ConversationContextType {
    }

    public static final class ConversationContextRefreshType {
    }


    public static class LoadUserInfoType {
    }


    public static class LoadHouseListType {
    }

    /**
     * Codes 0 to 6 map to fixed names, and any other code comes back as its decimal text, so 9
     * gives "9".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 0:
                return "mall";
            case 1:
                return "property";
            case 2:
                return "properPrepay";
            case 3:
                return "reward";
            case 4:
                return "secondary";
            case 5:
                return "express";
            case 6:
                return "task";

            default:
                return String.valueOf(type);
        }
    }


    /**
     * 图片类型
     **/
    public static final class ImageType {
    }

    /**
     * 缓存路径
     */
    public static class CacheConfig {
        /**
         * These paths are built once, when CacheConfig is first loaded, from the external storage
         * directory; every other directory sits under rootDir and ends with a slash.
         */
        public static final String rootDir = Environment.getExternalStorageDirectory() + "/fenvotra/";
        public static final String imageDir = rootDir + "images/";
        public static final String dataDir = rootDir + "data/";
        public static final String audioDir = rootDir + "audio/";
        public static final String apkDir = rootDir + "apk/";

    }


    /**
     * For example, the key "home" gives "home_isLogin".
     */
    public static String loginKey(String key) {
        return key + "_isLogin";
    }

    /**
     * 人员关系枚举
     */
    public static class Relation {
    }

    public static class CONFIG_REFRESH_FLAG {
    }

    public static final class PickPhotoConstantValue {
    }

    public final class IMCommandMessageName {
    }

    public final class HouseType {
    }

    public static final class RewardStatus {
    }

    public static final class FromType {
    }

    public static class UnknowValue {
    }
}
