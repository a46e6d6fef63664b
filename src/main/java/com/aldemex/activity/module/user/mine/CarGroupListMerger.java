/*
 * Combines a car-list response and a carport-list response into one CarGroupListData, taking the
 * data payload of each. It has the two-source BiFunction shape that RxJava combining operators
 * such as zip take. Each field holds whatever getData returns, null included.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.model.response.CarList;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.BiFunction;

import java.util.List;

class CarGroupListMerger implements BiFunction<HttpResultNew<CarList>,
        HttpResultNew<List<CarResponse.CarportData>>,
        CarResponse.CarGroupListData> {
  @Override
  public CarResponse.CarGroupListData apply(HttpResultNew<CarList> carListHttpResultNew,
                                   HttpResultNew<List<CarResponse.CarportData>> listHttpResultNew) {
    CarResponse.CarGroupListData carGroupListData = new CarResponse.CarGroupListData();
    carGroupListData.carList = carListHttpResultNew.getData();
    carGroupListData.carportList = listHttpResultNew.getData();
    return carGroupListData;
  }
}
