/*
 * Turns a user's integer identity code into what the UI shows for it: dialog text, a short label,
 * a text-colour resource, a background drawable and a background colour value, plus two
 * predicates. Each mapper is a switch over the codes with a fallback for anything unlisted, so a
 * new code must be added to every switch that should know it. Only the dialog-text mapper knows
 * 10001 and 10002; the other mappers send them to their unknown entry. The variants that take no
 * context resolve resources through the application instance.
 */
package com.aldemex.activity.common.constant;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.App;
import com.aldemex.activity.R;

/**
 * Package     : com.aldemex.activity.constant;
 * Description :  身份相关
 */

public class Identity {


    /**
     * 获取文案
     */
    public static String getIdentityDialogText(Context context, int type) {
        // Any code not listed, including a new one, gets the unknown-identity text rather than an
        // error.
        switch (type) {
            case 0:
                return context.getString(R.string.user_role_owner_identity_dialog);
            case 1:
                return context.getString(R.string.user_role_relatives_identity_dialog);
            case 2:
                return context.getString(R.string.user_role_renter_identity_dialog);
            case -1:
                return context.getString(R.string.user_role_no_register_identity_dialog);
            case 99:
                return context.getString(R.string.user_role_visitor_register_identity_dialog);
            case 10001:
                return context.getString(R.string.user_role_butler_identity_dialog);
            case 10002:
                return context.getString(R.string.user_role_fenvotra_identity_dialog);
            case 6:
                return context.getString(R.string.user_role_household_identity_dialog);
            case 92:
                return context.getString(R.string.user_role_household_authing_identity_dialog);
            case 93:
                return context.getString(R.string.user_role_household_no_auth_identity_dialog);
            case 90:
                return context.getString(R.string.user_role_authing_identity_dialog);
            case 91: // 粉丝
                return context.getString(R.string.user_role_follower_identity_dialog);
            default:
                return context.getString(R.string.user_role_unknown_identity_dialog);
        }
    }

    /**
     * Uses the application instance as the context, so callers need no Activity or view context.
     */
    public static String getIdentityName(int type) {
        return getIdentityLabel(App.getInstance(), type);
    }


    /**
     * 当前身份标签
     */
    public static String getIdentityLabel(Context context, int type) {
        String desc;
        // Covers ten codes; 10001 and 10002, which do have dialog texts, fall to the unknown label
        // here.
        switch (type) {
            case -1:
                desc = context.getString(R.string.user_role_no_register);
                break;
            case 0:
                desc = context.getString(R.string.user_role_owner);
                break;
            case 1:
                desc = context.getString(R.string.user_role_relatives);
                break;
            case 2:
                desc = context.getString(R.string.user_role_renter);
                break;
            case 6:
                desc = context.getString(R.string.user_role_household);
                break;
            case 90:
                desc = context.getString(R.string.user_role_authing);
                break;
            case 91:
                desc = context.getString(R.string.user_role_follower);
                break;
            case 99:
                desc = context.getString(R.string.user_role_visitor_register);
                break;
            case 93:
                desc = context.getString(R.string.user_role_household_no_auth);
                break;
            case 92:
                desc = context.getString(R.string.user_role_household_authing);
                break;
            default:
                desc = context.getString(R.string.user_role_unknown);
                break;
        }
        return desc;
    }


    // 业主、亲属、租客、住户
    public static boolean isValidIdentity(int type) {
        // Only these four roles count. The pending codes 90, 92 and 93, followers (91) and
        // visitors (99) all return false.
        return type == 0
                || type == 1
                || type == 2
                || type == 6;
    }

    // 游客
    public static boolean isVisitor(int type) {
        return type == 99;
    }

    /**
     * 身份颜色
     */
    public static int getIdentityColor(Context context, int type) {
        // Returns a colour resource id, not a colour value. Every branch, default included, gives
        // the same resource, so all identities share one text colour. Resolve it with
        // ContextCompat.getColor, as getIdentityTextColor does.
        int color;
        switch (type) {
            case -1:
                color = R.color.common_white;
                break;
            case 0:
                color = R.color.common_white;
                break;
            case 1:
                color = R.color.common_white;
                break;
            case 2:
                color = R.color.common_white;
                break;
            case 90:
                color = R.color.common_white;
                break;
            case 91:
                color = R.color.common_white;
                break;
            case 99:
                color = R.color.common_white;
                break;
            case 6:
                color = R.color.common_white;
                break;
            case 93:
                color = R.color.common_white;
                break;
            case 92:
                color = R.color.common_white;
                break;
            default:
                color = R.color.common_white;
                break;
        }
        return color;
    }

    /**
     * 身份背景颜色
     */
    public static int getIdentityBackground(Context context, int type) {
        // Returns a drawable resource id. Codes outside the ten listed, including 10001 and 10002,
        // get the unknown background.
        int backgroundColor;
        switch (type) {
            case -1:
                backgroundColor = R.drawable.bg_user_identify_no_register;
                break;
            case 0:
                backgroundColor = R.drawable.bg_user_identify_owner;
                break;
            case 1:
                backgroundColor = R.drawable.bg_user_identify_family;
                break;
            case 2:
                backgroundColor = R.drawable.bg_user_identify_renter;
                break;
            case 90:
                backgroundColor = R.drawable.bg_user_identify_authing;
                break;
            case 91:
                backgroundColor = R.drawable.bg_user_identify_follower;
                break;
            case 6:
                backgroundColor = R.drawable.bg_user_identify_household;
                break;
            case 99:
                backgroundColor = R.drawable.bg_user_identify_visitor;
                break;
            case 93:
                backgroundColor = R.drawable.bg_user_identify_household_no_auth;
                break;
            case 92:
                backgroundColor = R.drawable.bg_user_identify_household_authing;
                break;
            default:
                backgroundColor = R.drawable.bg_user_identify_unknown;
                break;
        }
        return backgroundColor;

    }

    /**
     * 身份文字颜色 (a colour value, not a resource id)
     */
    public static int getIdentityTextColor(int type) {
        // Resolves getIdentityColor's resource id into a colour int through the application
        // context.
        return ContextCompat.getColor(App.getInstance(), getIdentityColor(App.getInstance(), type));
    }

    /**
     * 身份背景颜色 (a colour value): one per identity, dark enough for the white label text.
     */
    public static int getIdentityBgColor(int type) {
        // Codes 90 and 92 share one colour and any unlisted code gets the default branch; the hex
        // string is parsed again on each call.
        switch (type) {
            case 0:
                return Color.parseColor("#C8A063");
            case 1:
                return Color.parseColor("#5B8DEF");
            case 2:
                return Color.parseColor("#3FA66B");
            case 6:
                return Color.parseColor("#2F9C9C");
            case 90:
            case 92:
                return Color.parseColor("#E08A2E");
            case 93:
                return Color.parseColor("#C0504D");
            case 91:
                return Color.parseColor("#9B6BD3");
            case 99:
                return Color.parseColor("#7A8899");
            default:
                return Color.parseColor("#8A8A8A");
        }
    }
}
