/*
 * Shared helper for the house transfer flow. It opens the transfer web route for a code, gated by
 * a config flag in passHouse, and shows a one-button reminder dialog that is used when a house has
 * arrears.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;

import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * 过户
 */
public class PassHouseLogic {

    /**
     * Created eagerly; getInstance returns this same object.
     */
    public static PassHouseLogic instance = new PassHouseLogic();

    public static PassHouseLogic getInstance(){
        return instance;
    }

    /**
     * 过户操作
     */
    public void passHouse(Context context, IInteractorView interactorView, RxManager rxManager, String communityCode){
            // Only the ConfigDataManager flag decides between opening the transfer page and
            // showing a toast.
            if(ConfigDataManager.getInstance().isAvailable()){
            openHouse(context, communityCode);
        }else{
            ToastUtils.getInstance().showText("这个社区还未开通线上过户功能，敬请期待");
        }

    }

    public final void openHouse(Context context,String communityCode) {
        // The transfer URL from HttpApiConfig gets the code appended as its "code" parameter
        // through buildHouseUrl.
        RouteDispatch.getInstance().openRouteLegacy(context, buildHouseUrl(HttpApiConfig.getTransferUrl(), communityCode));
    }

    /**
     * The dialog has a title, the given message and a single confirm button; no confirm action is
     * set here.
     */
    public final void showRemind(Context context, String message){
        DialogUtil.Param param = new DialogUtil.Param(context);
        param.withTitle(context.getString(R.string.remind));
        param.withMessage(message);
        param.withConfirmText(context.getString(R.string.i_know));
        DialogUtil.showParamDialog(param);
    }

    public static String buildHouseUrl(String url, String code) {
        return StrUtil.addUrlParam(url, "code", code);
    }

}
