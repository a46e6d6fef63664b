/*
 * Decides where a request to create a community leads, through a lazily created singleton. A
 * real-name check runs through the user model. Its callback opens the creation screen only when
 * the user is logged in, hasHouseId(1) is true and the user level is 3 or more. Otherwise it
 * routes to the agreement web page, whose URL is built from the web host.
 */
package com.aldemex.activity.module.common;

import android.content.Context;
import android.content.Intent;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.host.FgWebHost;
import com.aldemex.activity.module.community.CommunityCreateActivity;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.model.UserLevelModel;

/*
 * 用于判定用户当前认证等级
 */

public class CheckLevelUtils {

    /**
     * Volatile makes the fully built instance visible to other threads once the unlocked null
     * check sees it as non-null.
     */
    public static volatile CheckLevelUtils instance;
    public static String agreementPath = "app_support/activity_agreement";

    /**
     * The second null check, inside the lock, stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static CheckLevelUtils getInstance(){
        if(instance == null){
            synchronized (CheckLevelUtils.class){
                if(instance == null){
                    instance = new CheckLevelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 等级足够时进入创建社区页面，否则打开协议页面
     */
    public void checkCreateCommunity(final Context context){
        String url = HttpApiConfig.getHostUrl(FgWebHost.class) + agreementPath;
        UserModel.getInstance().checkRealNameAuth(context, true, false, new UserModel.RealIdentifyCallBack() {
            @Override
            public void onIdentifyResult(boolean isLogin, boolean hasAuthRealName) {
                if (isLogin && UserModel.getInstance().hasHouseId(1) && isLevelOk(CheckLevelUtils.this)) {
                    Intent intent = new Intent(context , CommunityCreateActivity.class);
                    context. startActivity(intent);
                } else {
                    RouteDispatch.getInstance().openRouteLegacy(context, url);
                }
            }
        });

    }

    public final boolean isLevelSufficient(){
        int userLevel = UserLevelModel.getInstance().getUserLevelNo();
        // Level 3 or above passes: level 2 gives false, level 3 gives true.
        return userLevel >= 3;
    }

    public static boolean isLevelOk(CheckLevelUtils instance){
        return instance.isLevelSufficient()? true:false;
    }
}
