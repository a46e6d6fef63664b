/*
 * Looks up the label shown for a house identity code given as text; getName is a second entry to
 * the same lookup.
 */
package com.aldemex.activity.utils;

/** The names of a user's identities in a house (0 owner, 1 family, 2 renter, 3 none chosen, ...). */
public class IdentityUtils {

    public static String getIdentityName(String identity) {
        // A null code is switched as "" so it takes the default label instead of throwing; "90"
        // and "92" share one label, and every unlisted code, "3" included, gets the default.
        switch (identity == null ? "" : identity) {
            case "0":
                return "业主";
            case "1":
                return "家属";
            case "2":
                return "租客";
            case "6":
                return "关注者";
            case "90":
            case "92":
                return "待审核";
            case "91":
                return "匿名";
            default:
                return "未选择";
        }
    }

    public static String getName(String identity) {
        return getIdentityName(identity);
    }
}
