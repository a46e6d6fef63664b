/*
 * Sets GlobalStore's login-state LiveData to true when the server's bind-state list has an entry
 * whose provider is "wechat". MineInfoActNew reads that flag to choose between binding and
 * unbinding WeChat.
 */
package com.aldemex.activity.module.user.mine.info;

import com.aldemex.activity.common.dataManager.GlobalStore;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.user.model.BindState;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

class WxBindStateSubscriber extends RxSubscriber<HttpResultNew<List<BindState>>> {

  @Override
  public void onFail(Throwable e) {

  }

  @Override
  public void onSuccess(HttpResultNew<List<BindState>> result) {
    if (null == result) {
      return;
    }
    List<BindState> data = result.getData();
    if (null == data) {
      return;
    }
    // The flag is only ever set to true here; a null result, null data or a list with no WeChat
    // entry leaves it unchanged.
    for (BindState item : data) {

      if ("wechat".equals(item.getProvider())) {

        GlobalStore.INSTANCE.getLoginState().setValue(true);
        break;

      }
    }

  }

}
