/*
 * Lets the user pick a house in a building chosen on an earlier screen and hands that choice back
 * to the caller through setResult. onCreate reads the city, project and building extras and the
 * intent action, then requestHouses fetches the building's houses. The 985 success branch fills
 * the list and installs the click handler. A click stores the house code in shared preferences and
 * then, depending on the action, either returns at once with code 2009 or first runs
 * requestMobiles, whose success and failure both end in returnSelectedHouse with code 2007.
 * selectedHouse and queryUsersMobiles are the state that the click handler, the callbacks and
 * returnSelectedHouse share.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.BuildingHousesParams;
import com.aldemex.activity.http.params.GetHouseReservedPhonesRequest;
import com.aldemex.activity.http.response.BindMobilesResponse;
import com.aldemex.activity.http.response.RegProjectsListResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;

/**
 * 注册小区选择房号的方法
 *
 */
public class RegSelectHouseAct extends BaseActivity{
    private BuildingListAdapter houseAdapter;
    private ListView houseListView;
    private TextView buildingNameView;
    private String buildingCode;
    private String buildingName;
    /**
     * Every 985 reply is appended here and the list is never cleared, so a second reply would add
     * to the first. Click positions index into this list, so it must hold the same items, in the
     * same order, as the adapter shows.
     */
    private ArrayList<RegProjectsListResponse.Result> houses =new ArrayList<>();
    /**
     * Set by the item click handler before requestMobiles is sent, and read by
     * returnSelectedHouse, so it must be non-null whenever a 984 callback arrives.
     */
    private RegProjectsListResponse.Result selectedHouse;
    private BindMobilesResponse mobilesResponse;
    /**
     * action comes from the launching intent in initViews and decides which return path the click
     * handler takes.
     */
    private String TAG="RegSelectHouseAct", action;
    private String cityName, projectName;
    /**
     * Result code sent back by returnSelectedHouse on the RegHouseInforAct path.
     */
    private int resultCode =2007;

    private int mineResultCode =2008;
    /**
     * Result code for the MineAddHouseAct path, which returns without asking for phone numbers.
     */
    private int addHouseResultCode=2009;
    /**
     * Phone numbers returned with the chosen house; both 984 callbacks leave at least one entry in
     * it before returnSelectedHouse runs.
     */
    private ArrayList<String> queryUsersMobiles=new ArrayList<>();

    /**
     * 根据房屋查询业主录入的手机号码
     */
    private void requestMobiles(String  houseCode) {
        // Sends request 984 with the auth header. The reply arrives in onHttpSuc or onHttpFail,
        // and both of them close the screen through returnSelectedHouse.
        loadingView.show();
        GetHouseReservedPhonesRequest req = new GetHouseReservedPhonesRequest();
        req.setHouseCode(houseCode);
        req.setRequestId(984);
        req.addHeader("Authorization",getHeaderToken());
        HttpCallback<BindMobilesResponse> callback = new HttpCallback<>(this,BindMobilesResponse.class);
        HttpManager.getInstance().send(this, req, callback);
    }
    /**
     * Runs after initViews, because requestHouses needs the buildingCode that initViews reads from
     * the intent.
     */
    private void initData(){
        requestHouses();
    }
    private void initViews(){
        setTitle(getString(R.string.reg_select_house));
        setRightBtnColor(R.color.transparent);
        buildingNameView = (TextView) findViewById(R.id.tvNowSelectBuilding);
        houseListView = (ListView) findViewById(R.id.lvHouseList);

        // These extras are copied unchanged into the result intents, so the caller gets city,
        // project and building back along with the house.
        cityName =getIntent().getStringExtra("city_name_select");
        projectName =getIntent().getStringExtra("project_name_select");
        buildingName= getIntent().getStringExtra("building_name_select");
        buildingCode=getIntent().getStringExtra("building_code_select");
        action=getIntent().getAction();
        buildingNameView.setText(getString(R.string.reg_now_select_buliding_hint)+buildingName);

        LogUtils.d(TAG,"building_code_select:"+buildingName);
    }

    /**
     * Without a building code no request is sent: the loading view is cancelled, a toast is shown
     * and the list stays empty.
     */
    private void requestHouses(){
        loadingView.show();
        BuildingHousesParams req = new BuildingHousesParams();
        if( buildingCode!=null){
            req.setBuildingCode(buildingCode);
            req.setRequestId(985);
            HttpCallback<RegProjectsListResponse> callback = new HttpCallback<RegProjectsListResponse>(this, RegProjectsListResponse.class);
            HttpManager.getInstance().send(this,req,callback);
        }else{
            loadingView.cancel();
            ToastUtils.show(RegSelectHouseAct.this, "\u9009\u62e9\u7684\u697c\u680b\u53f7\u4e3a\u7a7a");
        }
    }

    /**
     * Writes the house code to shared preferences as well as to the intent, then returns result
     * 2007 with the names and the phone list and closes the screen. It uses selectedHouse, so it
     * may only run after an item click.
     */
    public void returnSelectedHouse() {
        Intent intent = new Intent();
        sharedPreferenceDao.put("house_code_select", selectedHouse.getCode());
        intent.putExtra("house_name_select", selectedHouse.getName());
        intent.putExtra("building_name_select", buildingName);
        intent.putExtra("project_name_select", projectName);
        intent.putExtra("city_name_select", cityName);
        intent.putExtra("house_name_select", selectedHouse.getName());
        LogUtils.i("\u56de\u4f20\u7684\u623f\u5c4b\u7f16\u53f7", selectedHouse.getCode());
        intent.putExtra("house_code_select", selectedHouse.getCode());
        intent.putStringArrayListExtra("query_users_mobiles", queryUsersMobiles);
        setResult(resultCode, intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_select_house_code);
        initViews();
        initData();
    }

    @Override
    public void onHttpFail(int requestType, int ecode, String msg) {
        super.onHttpFail(requestType, ecode, msg);
        LogUtils.d(TAG,"\u5931\u8d25 :status:"+requestType+",what:"+ecode+",resStr:"+msg);
        // A 984 failure is not treated as an error: the phone list is replaced by one fixed entry
        // and the house is still returned. A 985 failure only shows a toast.
        switch (ecode){
            case 984:
                LogUtils.i("\u672a\u5f00\u653e\u6ce8\u518c","\u83b7\u53d6\u4e1a\u4e3b\u9884\u7559\u624b\u673a\u53f7\u5931\u8d25,\u8be5\u623f\u5c4b\u6682\u672a\u5f00\u653e\u6ce8\u518c");
                queryUsersMobiles.clear();
                queryUsersMobiles.add("0000000");
                returnSelectedHouse();
                break;
            case 985:
                ToastUtils.show(RegSelectHouseAct.this,"\u83b7\u53d6\u623f\u5c4b\u5931\u8d25");
                break;
        }
    }
    @Override
    public void onHttpSuc(int requestType, int ecode, Object response) {
        super.onHttpSuc(requestType, ecode, response);
        LogUtils.d(TAG,"\u6210\u529f :status:"+requestType+",what:"+ecode+",response:"+response.toString());
        switch (ecode){
            case 984:
                LogUtils.d("\u7c7b\u578b:",(response instanceof BindMobilesResponse)+","+response.toString());
                mobilesResponse=(BindMobilesResponse)response;
                // clear empties the old list object before the field is pointed at the reply's
                // list. A null result becomes a new empty list, so the size check below cannot
                // throw.
                queryUsersMobiles.clear();
                queryUsersMobiles=mobilesResponse.getResult();
                if(queryUsersMobiles==null){
                    queryUsersMobiles=new ArrayList<>();
                }
                //防止听了接口放回空list特殊处理
                if(queryUsersMobiles.size()==0){
                    LogUtils.i("\u672a\u5f00\u653e\u6ce8\u518c","\u83b7\u53d6\u4e1a\u4e3b\u9884\u7559\u624b\u673a\u53f7\u5931\u8d25,\u8be5\u623f\u5c4b\u6682\u672a\u5f00\u653e\u6ce8\u518c");
                    // Example: a reply whose result is null or empty returns ["0000000"] with code
                    // 2007, the same as a failed request.
                    queryUsersMobiles.add("0000000");
                }
                returnSelectedHouse();
                break;
            case 985:
                RegProjectsListResponse houseList=(RegProjectsListResponse)response;
                for(int i=0;i<houseList.getResult().size();i++){
                    houses.add(houseList.getResult().get(i));
                }
                // The adapter and the listener are created only once data arrives, so until then
                // the list is empty and clicks do nothing.
                houseAdapter=new BuildingListAdapter(this);
                houseAdapter.setData(houses);
                houseListView =(ListView)findViewById(R.id.lvHouseList);
                houseListView.setAdapter(houseAdapter);
                //点击每个房屋的item，进行房屋的相关跳转
                houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes straight into houses.
                        selectedHouse=houses.get(position);
                        sharedPreferenceDao.put("house_code_select", selectedHouse.getCode());
                        LogUtils.d("\u9009\u62e9\u623f\u5c4b\u4e2d\u7684\u623f\u5c4b\u7f16\u53f7", selectedHouse.getCode() + "," + sharedPreferenceDao.get("house_code_select"));
                        // The two action checks are independent; an action that matches neither
                        // leaves the screen open and returns nothing.
                        if(action.equals("RegHouseInforAct")){
                            requestMobiles(selectedHouse.getCode());
                        }
                        if(action.equals("MineAddHouseAct")){
                            /// 要用到的房屋代码
                            Intent intent=new Intent();
                            // Returns at once with code 2009, without the phone list and without
                            // sending request 984.
                            sharedPreferenceDao.put("house_code_select", selectedHouse.getCode());
                            intent.putExtra("house_name_select", selectedHouse.getName());
                            intent.putExtra("house_code_select", selectedHouse.getCode());
                            intent.putExtra("building_name_select", buildingName);
                            intent.putExtra("project_name_select", projectName);
                            intent.putExtra("city_name_select", cityName);
                            setResult(addHouseResultCode,intent);
                            finish();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
