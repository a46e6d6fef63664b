/*
 * Turns a carport-list response into CarGroupListData for single-source loads, filling carportList
 * from its data payload and leaving carList as new CarGroupListData sets it.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.Function;

import java.util.List;

class CarportListToGroupData implements Function<HttpResultNew<List<CarResponse.CarportData>>, CarResponse.CarGroupListData> {

  @Override
  public CarResponse.CarGroupListData apply(HttpResultNew<List<CarResponse.CarportData>> data) {
    CarResponse.CarGroupListData carGroupListData = new CarResponse.CarGroupListData();
    carGroupListData.carportList = data.getData();
    return carGroupListData;
  }
}
