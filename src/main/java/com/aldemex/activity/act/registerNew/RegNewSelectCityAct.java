/*
 * Lets the user pick a city either from a server list sorted by pinyin or from the device's
 * located city, then opens ProjectSelectAct with the chosen name. onCreate binds an adapter to the
 * cities list, starts location with LocationListener and requests the list. onHttpSuc replaces
 * cities with the sorted result and hands it to the adapter. LocationListener fills the city text
 * and selectedCity and enables the locate row once a city is found; onClick forwards that text.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.user.mine.ProjectSelectAct;
import com.aldemex.activity.act.register.CityListAdapter;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.response.RegCityListResponse;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.module.im.server.pinyin.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市界面
 */
public class RegNewSelectCityAct extends BaseActivity implements View.OnClickListener {

    private ListView cityListView;
    private TextView cityNameView;
    private LinearLayout locateCityLayout;
    private String logTag="RegSelectCityAct";

    /**
     * locatedCity and locateAttempts are written only by LocationListener; selectedCity copies the
     * city text after every location callback and stays null until the first one.
     */
    private String locatedCity;
    private int locateAttempts;
    private String selectedCity;

    private int cityRequestId=2001;
    /**
     * Starts empty and is replaced by the response list in onHttpSuc; the item listener reads this
     * field, so it must hold the same list the adapter shows.
     */
    private List<RegCityListResponse.City> cities=new ArrayList<RegCityListResponse.City>();
    private CityListAdapter cityAdapter;

    private void requestCities() {//请求城市列表
        loadingView.show();//显示加载框
        // An anonymous ApiRequest supplies the endpoint through onInitApi instead of a dedicated
        // params class.
        ApiRequest params = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/cities";
            }
        };
        // 988 is the id matched in onHttpSuc and onHttpFail.
        params.setRequestId(988);
        HttpCallback callback = new HttpCallback<>(this, RegCityListResponse.class);
        HttpManager.getInstance().request(this, params, callback);
    }

    @Override
    public void onClick(View v) {//只有一个监听者，就是地址图标
        LogUtils.debug(logTag,"JJJJJJJJJJJ:"+cityNameView.getText().toString());//log打印出地点
        loadingView.cancel();//关闭加载框
        Intent intent=new Intent(RegNewSelectCityAct.this, ProjectSelectAct.class);
        try{
            // If location failed, the failure text is swapped for the default city hint. If no
            // location callback has arrived yet, selectedCity is null, equals throws, and the
            // catch shows the toast. Only the city name is sent, with no city code.
            intent.putExtra("city_name_select", selectedCity.equals(getString(R.string.location_fail_tips))?getString(R.string.reg_default_select_city_hint):selectedCity);
            startActivity(intent);
        }catch(Exception e){
            ToastUtils.show(this, "城市名称或id为空");
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.act_reg_new_select_city);
        setTitle(getString(R.string.reg_select_city));
        setRightBtnColor(R.color.transparent);
        cityNameView = (TextView) findViewById(R.id.tv_city);
        locateCityLayout = (LinearLayout) findViewById(R.id.llLocateCity);
        cityAdapter = new CityListAdapter(this, cities);//绑定适配器，将cities作为参数传入，进行数据绑定
        cityListView = (ListView) findViewById(R.id.list_city);
        cityListView.setAdapter(cityAdapter);

        cityNameView.setText("");//实际地址描述
        locateCityLayout.setEnabled(false);//定位完成前禁止点击

        // The listener may be called several times before it stops the location client.
        initLocation(new LocationListener());//定位回调
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//项目的监听

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cities, which onHttpSuc sorted before handing it to the
                // adapter, so the tapped row and the data match. Unlike the locate row, this path
                // also passes the city id.
                RegCityListResponse.City city = cities.get(position);
                Intent intent=new Intent(RegNewSelectCityAct.this, ProjectSelectAct.class);
                try{
                    intent.putExtra("city_name_select",city.getName());
                    intent.putExtra("city_code_select", city.getId());
                    startActivity(intent);
                }catch(Exception e){
                    ToastUtils.show(RegNewSelectCityAct.this, "城市名称或id为空");
                }
            }
        });
        locateCityLayout.setOnClickListener(this);//点击事件
        requestCities();//请求城市列表
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        super.onHttpFail(status,what,resStr);
        switch (what) {
            case 988:
                ToastUtils.show(this,"获取城市失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        switch (what) {
            case 988:
                RegCityListResponse cityListRes = (RegCityListResponse)response;
                LogUtils.debug(logTag, cityListRes.toString());//按照拼音排序
                // The field is reassigned rather than filled, so setData below must receive this
                // new reference for item clicks to stay aligned with the rows.
                cities = cityListRes.getResult();
                // Names compare by their pinyin strings with plain String ordering, e.g. pinyin
                // starting "bei" sorts before pinyin starting "shang".
                Collections.sort(cities, new Comparator<RegCityListResponse.City>() {
                    @Override
                    public int compare(RegCityListResponse.City lhs, RegCityListResponse.City rhs) {
                        String py1 = CharacterParser.getInstance().toPinyin(lhs.getName());
                        String py2 = CharacterParser.getInstance().toPinyin(rhs.getName());
                        return py1.compareTo(py2);
                    }
                });

                cityAdapter.setData(cities);
                break;

            default:
                break;
        }
    }

    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each callback counts as one attempt. Example: attempts 1 and 2 with no city leave
            // the text empty; on attempt 3 with still no city the client stops and the failure
            // text is shown. A city on any attempt stops the client, shows the city and enables
            // the locate row.
            locateAttempts++;
            locatedCity = location.getCity();
            LogUtils.verbose(this.getClass().getName(),Thread.currentThread().getName()+"当前城市："+location.getCity()+",cityCode:"+location.getCityCode());
            if (!TextUtils.isEmpty(locatedCity)) {
                locationClient.stop();
                cityNameView.setText(locatedCity);
                locateCityLayout.setEnabled(true);
            }
            if (locateAttempts > 2 && TextUtils.isEmpty(locatedCity)) {
                locationClient.stop();
                cityNameView.setText(getString(R.string.location_fail_tips));
            }

            // Runs on every callback, so selectedCity is empty text after an early empty attempt
            // and the failure text after the third.
            selectedCity = cityNameView.getText().toString();
        }
    }
}
