/*
 * Lets the user pick a registration city, either the one found by location or one from a server
 * list. The choice goes back to the caller under "city_name_select" with result code 2001.
 * onCreate wires the views, starts a location lookup through the inherited initLocation, attaches
 * a letter overlay to the SideBar and requests the city list (request 988). The location callback
 * updates the locate row and selectedCity, and onHttpSuc sorts the cities and hands them to the
 * adapter. The overlay is added to the window here and is removed in onDestroy.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.widget.commonview.SideBar;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.response.RegCityListResponse;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.module.im.server.pinyin.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegSelectCityAct extends BaseActivity implements View.OnClickListener {

    private SideBar sideBar;
    private TextView cityNameView;
    private LinearLayout locateLayout;
    private ListView cityListView;
    private CityListAdapter cityAdapter;
    private String logTag = "RegSelectCityAct";
    private WindowManager windowManager;
    private TextView letterView;
    /**
     * Despite its name, used as the result code in both setResult calls.
     */
    private int requestCode = 2001;

    /**
     * Starts empty and is replaced by the server list in onHttpSuc; item clicks index into it.
     */
    private List<RegCityListResponse.City> cities = new ArrayList<RegCityListResponse.City>();
    /**
     * Counts location callbacks, with or without a city, to bound retries.
     */
    private int locateAttempts;
    private String locatedCity;
    private String selectedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_select_city);
        setTitle(getString(R.string.reg_select_city));
        setRightBtnColor(R.color.transparent);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        cityNameView = (TextView) findViewById(R.id.tv_city);
        locateLayout = (LinearLayout) findViewById(R.id.llLocateCity);
        cityAdapter = new CityListAdapter(this, cities);
        cityListView = (ListView) findViewById(R.id.list_city);
        cityListView.setAdapter(cityAdapter);
        // The locate row stays empty and disabled until a callback brings a city name.
        cityNameView.setText("");
        locateLayout.setEnabled(false);
        initLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Example: callbacks 1 and 2 with no city keep the client running; a third empty
                // one makes the count 3, above 2, so the client stops and the failure text shows.
                locateAttempts++;
                locatedCity = location.getCity();
                LogUtils.v(getClass().getName(),
                        Thread.currentThread().getName() + "当前城市：" + location.getCity() + ",cityCode:" + location.getCityCode());
                if(!TextUtils.isEmpty(locatedCity)){
                    // Stops listening as soon as a city is known, and enables the row so tapping
                    // it returns that city.
                    locationClient.stop();
                    cityNameView.setText(locatedCity);
                    locateLayout.setEnabled(true);
                }
                if (locateAttempts>2&& TextUtils.isEmpty(locatedCity)) {
                    locationClient.stop();
                    cityNameView.setText(getString(R.string.location_fail_tips));
                }
                // Copied from the label after every callback, so it holds the city, the failure
                // text or an empty string.
                selectedCity = cityNameView.getText().toString();
            }
        });

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                RegCityListResponse.City city = cities.get(position);
                Intent intent = new Intent();
                intent.putExtra("city_name_select", city.getName());
                // Returns only the city name from the server list.
                setResult(requestCode, intent);
                finish();
            }
        });
        locateLayout.setOnClickListener(this);

        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        sideBar.setListView(cityListView);
        // Inflated without a parent because it is attached directly to the window below, not to
        // this layout.
        letterView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.block_letter_position, null);
        letterView.setVisibility(View.INVISIBLE);
        // The overlay is sized to its content and cannot take focus or touches, so taps reach the
        // list beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(letterView, lp);
        // The SideBar shows the letter being touched in this overlay.
        sideBar.setTextView(letterView);

        loadCities();
    }

    private void loadCities() {
        loadingView.show();
        ApiRequest apiRequest = new ApiRequest() {
            @Override
            public void onInitApi() {
                // The anonymous ApiRequest supplies only its endpoint path, through onInitApi.
                api = "api/fenvotra/cities";
            }
        };
        apiRequest.setRequestId(988);
        HttpCallback<RegCityListResponse> httpCallback = new HttpCallback(this, RegCityListResponse.class);
        HttpManager.getInstance().request(this, apiRequest, httpCallback);
    }

    @Override
    public void onClick(View v) {
        LogUtils.i(logTag, "JJJJJJJJJJJ:" + cityNameView.getText().toString());
        loadingView.cancel();
        Intent data = new Intent();
        // When location failed, the failure text is swapped for the default city hint, so it is
        // never returned as a city name.
        data.putExtra("city_name_select", selectedCity.equals(getString(R.string.location_fail_tips))? getString(R.string.reg_default_select_city_hint):selectedCity);
        setResult(requestCode, data);
        finish();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removed only while still attached, since WindowManager rejects removing a view it does
        // not hold.
        if (windowManager != null && letterView != null && letterView.getParent() != null) {
            windowManager.removeViewImmediate(letterView);
        }
        super.onDestroy();
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        super.onHttpFail(status, what, resStr);
        switch (what){
            // Only a city-list failure shows a toast; other requests get base handling alone.
            case 988:
                ToastUtils.show(this, "获取城市失败");
                break;
        }

    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        switch (what) {
            case 988:
                RegCityListResponse regCityListResponse = (RegCityListResponse) response;
                LogUtils.i(logTag, regCityListResponse.toString());
                // The field is replaced rather than filled, so the item click listener reads the
                // new list and its positions match the adapter's data.
                cities = regCityListResponse.getResult();
                // Sorted by comparing, with String.compareTo, the strings
                // CharacterParser.getSelling returns for each name, so order follows that key
                // rather than the raw names.
                Collections.sort(cities, new Comparator<RegCityListResponse.City>() {
                    @Override
                    public int compare(RegCityListResponse.City lhs, RegCityListResponse.City rhs) {
                        return CharacterParser.getInstance().getSelling(lhs.getName()).compareTo(CharacterParser.getInstance().getSelling(rhs.getName()));
                    }
                });
                cityAdapter.setData(cities);
                break;
        }
    }
}
