/*
 * Takes a combined car and carport result and writes the parts selected by loadMode into the
 * shared CarModel: 1 means cars only, 2 means carports only, and any other value means both. After
 * success it posts CarManageEvent with the activity's rendered lists, and onEnd stops the
 * activity's refresh spinner.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.user.CarModel;

import org.greenrobot.eventbus.EventBus;

class CarGroupListSubscriber extends RxSubscriber<CarResponse.CarGroupListData> {

  /**
   * Must be set before subscribing, because onSuccess and onEnd both use it.
   */
  public com.aldemex.activity.module.user.mine.CarActivity carActivity;

  public int loadType;

  public int loadMode;

  @Override
  public void onSuccess(CarResponse.CarGroupListData data) {
    if (loadMode == 1) {
      if(data != null && data.carList != null){
        CarModel.getInstance().setCars(data.carList != null ? data.carList.cars : null);
      }
    } else if (loadMode == 2) {
      if(data != null){
        CarModel.getInstance().setCarports(data.carportList);
      }
    } else if(data != null){
      if(data.carList != null){
        CarModel.getInstance().setCars(data.carList != null ? data.carList.cars : null);
      }
      // Carports are written even when carportList is null, while cars are written only when
      // carList is present.
      CarModel.getInstance().setCarports(data.carportList);
    }
    // Posted on every success, even for null data; it carries the activity's own lists, which the
    // LiveData observers refill when they render.
    EventBus.getDefault().post(new CarEvent.CarManageEvent(carActivity.cars, carActivity.carports));
  }

  @Override
  public void onFail(Throwable e) {

  }

  @Override
  public int getLoadType() {
    return loadType;
  }

  @Override
  public void onEnd() {
    super.onEnd();
    // Stops the spinner after the base end handling, independent of the loadMode branch taken.
    carActivity.refreshLayout.finishRefresh();
  }
}
