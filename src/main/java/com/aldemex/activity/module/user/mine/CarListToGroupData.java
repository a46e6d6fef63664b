/*
 * Turns a car-list response into CarGroupListData for single-source loads, filling carList from
 * its data payload and leaving carportList as new CarGroupListData sets it.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.model.response.CarList;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.Function;

class CarListToGroupData implements Function<HttpResultNew<CarList>, CarResponse.CarGroupListData> {

  @Override
  public CarResponse.CarGroupListData apply(HttpResultNew<CarList> listHttpResultNew) {
    CarResponse.CarGroupListData carGroupListData = new CarResponse.CarGroupListData();
    carGroupListData.carList = listHttpResultNew.getData();
    return carGroupListData;
  }
}
