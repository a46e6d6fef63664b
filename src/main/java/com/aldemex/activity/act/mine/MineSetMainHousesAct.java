/*
 * Makes the user pick a main house from the house list stored in sharedPreferenceDao before moving
 * on to MainActivity. Tapping a row records that house's code, and the right button posts it under
 * request id 969. Success of 969 re-fetches the house list (983). That success starts four loads:
 * butler (946), service functions (961), score (960) and team (954). onHttpSuc and onHttpFail
 * share four flags, one set when each load ends either way, and checkAllLoaded opens MainActivity
 * only when all four are true.
 */
package com.aldemex.activity.act.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.commonview.LoadingDialog;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerParams;
import com.aldemex.activity.http.params.GetMeHouseParams;
import com.aldemex.activity.http.params.GetServiceFunctionsRequest;
import com.aldemex.activity.http.params.GetServiceScoreRequest;
import com.aldemex.activity.http.params.GetServiceTeamRequest;
import com.aldemex.activity.http.params.MainHouseParams;
import com.aldemex.activity.http.response.BaseResponse;
import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置主房屋（当前房屋）
 */
public class MineSetMainHousesAct extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView houseListView;

    /**
     * Filled from sharedPreferenceDao in loadHouses, replacing the empty list made in initViews.
     */
    private List<GetMeHouseResponse.Result> serviceHouses;
    /**
     * The same list object housesAdapter was built on, so it is cleared and refilled in place;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<GetMeHouseResponse.Result> displayedHouses;

    private MainHouseParams setMainHouseRequest;

    /**
     * Last butler result from request 946, kept so saveButlerState can read it.
     */
    private GetButlerMyKeeperResponse butlerResponse;

    /**
     * 选中的房屋编码
     */
    private String selectedHouseCode;

    /**
     * One flag per follow-up load, set true when that load ends by success or failure. In this
     * class they are only ever set to true, never cleared.
     */
    private boolean serviceTeamLoaded = false;
    private boolean serviceScoreLoaded = false;
    private boolean serviceFunctionsLoaded = false;
    private boolean butlerLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_set_mainhouse);
        setTitle(getString(R.string.mine_set_my_main_house));
        // initViews must run first, because loadHouses fills displayedHouses and attaches
        // housesAdapter, and both are created there.
        initViews();
        loadHouses();
    }

    private void initViews(){
        houseListView = (ListView) findViewById(R.id.lvOtherHouse);
        serviceHouses = new ArrayList<>();
        displayedHouses = new ArrayList<>();
        housesAdapter = new HouseAdapter(displayedHouses, this);
        houseListView.setOnItemClickListener(this);
        selectedHouseCode = "";
        loadingDialog = LoadingDialog.create(this,R.style.LoadingDialog);

    }

    /**
     * 加载数据库里面的房屋信息
     */
    private void loadHouses(){
        serviceHouses = sharedPreferenceDao.getHouseList();
        if(serviceHouses.size() == 0){
            ToastUtils.show(this,"没有房屋了");
        }else{
            displayedHouses.clear();
            displayedHouses.addAll(serviceHouses);
            housesAdapter.notifyDataSetChanged();
            // The adapter is attached only when houses exist, so with an empty stored list the
            // ListView shows nothing and only the toast appears.
            houseListView.setAdapter(housesAdapter);
        }
    }

    /**
     * Every key, back included, shows the reminder without calling super, so Activity's default
     * key handling does not run and the user stays here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        ToastUtils.show(this,"请设置主房屋");
        return false;
    }


    /**
     * The title bar back button is overridden the same way and only shows the reminder.
     */
    @Override
    public void onBack(View view) {
        ToastUtils.show(this,"请设置主房屋");
    }

    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        // selectedHouseCode keeps the empty string set in initViews until a row is tapped, so a
        // click with no selection only shows a toast.
        if(selectedHouseCode.equals(""))ToastUtils.show(this,"请选择主房屋");
        else setMainHouse(selectedHouseCode);
    }

    @Override
    public void onHttpSuc(int resultCode, int requestId, Object result) {
        super.onHttpSuc(resultCode, requestId, result);
        switch (requestId) {
            case 946:
                butlerResponse = (GetButlerMyKeeperResponse) result;
                saveButlerState();
                butlerLoaded = true;
                checkAllLoaded();
                break;
            case 954:
                GetServiceTeamResponse getServiceTeamResponse = (GetServiceTeamResponse)result;
                sharedPreferenceDao.saveServiceTeam(getServiceTeamResponse);
                serviceTeamLoaded = true;
                checkAllLoaded();
                break;
            case 960:
                GetServiceScoreResponse getServiceScoreResponse = (GetServiceScoreResponse) result;
                sharedPreferenceDao.saveServiceScore(getServiceScoreResponse);
                serviceScoreLoaded = true;
                checkAllLoaded();
                break;
            case 961:
                GetServiceFunctionsResponse getServiceFunctionsResponse = (GetServiceFunctionsResponse)result;
                sharedPreferenceDao.saveServiceFunctions(getServiceFunctionsResponse);
                serviceFunctionsLoaded = true;
                checkAllLoaded();
                break;

            // The main house was accepted, so the house list is re-fetched (983) to start the
            // follow-up loads. The checkAllLoaded call here navigates only if all four flags are
            // already true from an earlier round; otherwise navigation waits for the 983 chain.
            case 969: {
                ToastUtils.show(this,"设置成功\n以后登录将以此为当前房屋");
                requestHouses();
                markHomeDataForRefresh();
                checkAllLoaded();


                }break;
            case 983:
                // houseList is cleared and refilled with the server's list, and the same result is
                // written to sharedPreferenceDao.
                houseList.clear();
                GetMeHouseResponse getMeHouseResponse =(GetMeHouseResponse)result;
                LogUtils.info(TAG,"查询到,登录者的所有房屋:"+getMeHouseResponse.toString());
                houseList.addAll(getMeHouseResponse.getResult());
                sharedPreferenceDao.saveHouseList(getMeHouseResponse.getResult());

                // The four loads are sent together and may finish in any order, so each handler
                // sets its own flag and calls checkAllLoaded. Whichever finishes last triggers
                // navigation.
                requestButler();
                requestServiceFunctions();
                requestServiceScore();
                requestServiceTeam();
                break;

            default:break;
        }
    }

    @Override
    public void onHttpFail(int resultCode, int requestId, String resultMsg) {
        super.onHttpFail(resultCode, requestId, resultMsg);
        // This toast shows for every failed id, before the specific toasts for 969 and 905.
        ToastUtils.show(this,"抱歉,数据加载失败");
        switch (requestId) {
            // A failed load still sets its flag, so one failure does not block navigation. It also
            // overwrites the stored value with null, and for 946 sets haveButlerOrNot to "false".
            case 946:
                sharedPreferenceDao.save("haveButlerOrNot","false");
                sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse) null);
                butlerLoaded = true;
                checkAllLoaded();
                break;
            case 954:
                sharedPreferenceDao.saveServiceTeam((GetServiceTeamResponse) null);
                serviceTeamLoaded = true;
                checkAllLoaded();
                break;
            case 960:
                sharedPreferenceDao.saveServiceScore((GetServiceScoreResponse) null);
                serviceScoreLoaded = true;
                checkAllLoaded();
                break;
            case 961:
                sharedPreferenceDao.saveServiceFunctions((GetServiceFunctionsResponse) null);
                serviceFunctionsLoaded = true;
                checkAllLoaded();
                break;
            // A 969 failure sets no flag, so the user stays on this screen and can retry.
            case 969: {
                ToastUtils.show(this,"设置主房屋失败");
            }break;
            case 905: {
                ToastUtils.show(this,"删除房屋失败");
            }break;
            default:break;
        }

    }

    public HouseAdapter housesAdapter;
    /**
     * Renders each house as role, project name and house name. It holds the list reference it was
     * given, so changes to displayedHouses appear after notifyDataSetChanged.
     */
    public class HouseAdapter extends BaseAdapter{

        private List<GetMeHouseResponse.Result> houses;
        private Context context;

        public HouseAdapter(List<GetMeHouseResponse.Result> houses, Context context){
            this.houses = houses;
            this.context = context;
        }
        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id. onItemClick indexes displayedHouses by position
            // directly.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView already carries its ViewHolder as a tag, so the row is
            // inflated and its views looked up only once.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.adp_item_mine_set_mainhouse, parent, false);
                viewHolder.roleView = (TextView)convertView.findViewById(R.id.tvMyRole);
                viewHolder.projectNameView = (TextView)convertView.findViewById(R.id.tvMyProjectName);
                viewHolder.houseNameView = (TextView)convertView.findViewById(R.id.tvMyHouseName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // IdentityUtils turns the house's identity value into the role text shown in the row.
            String Identity = IdentityUtils.getIdentityName(houses.get(position).getIdentity());
            viewHolder.roleView.setText(Identity);
            viewHolder.projectNameView.setText(houses.get(position).getProject_name());

            viewHolder.houseNameView.setText(houses.get(position).getName());


            return convertView;
        }

        class ViewHolder {
            TextView roleView;
            TextView projectNameView;
            TextView houseNameView;
        }
    }

    private LoadingDialog loadingDialog;
    /**
     * Shows loadingView and posts the chosen code to the main-house endpoint with the user's
     * token. The result comes back through onHttpSuc or onHttpFail under id 969.
     */
    private void setMainHouse(String houseCode){
        loadingView.show();
        setMainHouseRequest = new MainHouseParams();
        setMainHouseRequest.putHouseCode(houseCode);
        LogUtils.info(TAG+"house_code:",houseCode);
        setMainHouseRequest.addHeader("Authorization",getHeaderToken());
        setMainHouseRequest.setRequestId(969);
        LogUtils.info(TAG,setMainHouseRequest.toString());
        HttpCallback<BaseResponse> callBack3 = new HttpCallback<BaseResponse>(this, BaseResponse.class);
        HttpManager.getInstance().requestWithUrl(this, "api/fenvotra/users/me/houses/main", setMainHouseRequest, callBack3);
    }

    /**
     * Fetches all of the user's houses under id 983; its success handler starts the four follow-up
     * loads.
     */
    private void requestHouses() {
        GetMeHouseParams getMeHouseRequest = new GetMeHouseParams();
        getMeHouseRequest.addHeader("Authorization",getHeaderToken());
        getMeHouseRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> callBack3 = new HttpCallback<GetMeHouseResponse>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().request(this, getMeHouseRequest, callBack3);
    }

    /**
     * 标记各页面需要刷新
     */
    private void markHomeDataForRefresh() {
        // Sets five flags in mCache to true under these keys.
        mCache.put("KEY_IS_HOME_NEED_REFRESH", true);
        mCache.put("KEY_IS_SERVICE_NEED_REFRESH", true);
        mCache.put("KEY_IS_BUTLER_NEED_REFRESH", true);
        mCache.put("KEY_IS_COMMUNITY_NEED_REFRESH", true);
        mCache.put("KEY_IS_ME_NEED_REFRESH", true);
    }

    private void checkAllLoaded() {
        // Example: if 961, 960 and 954 have returned but 946 has not, nothing happens. When 946
        // arrives, by success or failure, loadingView is cancelled and MainActivity starts.
        if (serviceFunctionsLoaded && serviceScoreLoaded && serviceTeamLoaded && butlerLoaded) {
            loadingView.cancel();
            gotoMainActivity();
        }
    }

    private void gotoMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish() removes this screen, so going back from MainActivity does not land here again.
        finish();
    }


    public void requestButler() {
        ButlerParams butlerRequest = new ButlerParams();
        butlerRequest.addHeader("Authorization",getHeaderToken());
        butlerRequest.setRequestId(946);
        HttpCallback<GetButlerMyKeeperResponse> callBack3 = new HttpCallback<GetButlerMyKeeperResponse>(this, GetButlerMyKeeperResponse.class);
        HttpManager.getInstance().request(this, butlerRequest, callBack3);
    }

    private void requestServiceTeam() {
        GetServiceTeamRequest request = new GetServiceTeamRequest();
        request.addHeader("Authorization",getHeaderToken());
        request.setRequestId(954);
        LogUtils.info(TAG,request.toString());
        HttpCallback<GetServiceTeamResponse> callBack3 = new HttpCallback<GetServiceTeamResponse>(this, GetServiceTeamResponse.class);
        HttpManager.getInstance().request(this, request, callBack3);
    }
    public void requestServiceScore() {
        GetServiceScoreRequest request = new GetServiceScoreRequest();
        request.setRequestId(960);
        request.addHeader("Authorization",getHeaderToken());
        HttpCallback<GetServiceScoreResponse> callBack3 = new HttpCallback<GetServiceScoreResponse>(this, GetServiceScoreResponse.class);
        HttpManager.getInstance().request(this, request, callBack3);
    }
    private void requestServiceFunctions() {

        // Of the four loads, only this one shows loadingView; checkAllLoaded cancels it once all
        // four have ended.
        loadingView.show();


        GetServiceFunctionsRequest request = new GetServiceFunctionsRequest();
        request.setRequestId(961);
        request.addHeader("Authorization",getHeaderToken());
        HttpCallback<GetServiceFunctionsResponse> callBack = new HttpCallback<GetServiceFunctionsResponse>(this, GetServiceFunctionsResponse.class);
        HttpManager.getInstance().request(this, request, callBack);
    }

    //保存当前房屋的配置管家时候是否设置了
    private void saveButlerState(){

        // A response with a null result counts as no butler: the flag becomes "false" and the
        // stored butler is cleared. Otherwise the whole response is saved with the flag "true".
        if(butlerResponse.getResult() == null){
            sharedPreferenceDao.save("haveButlerOrNot","false");
            sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse)null);
        }else{
            sharedPreferenceDao.save("haveButlerOrNot","true");
            sharedPreferenceDao.saveButler(butlerResponse);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into displayedHouses, the list the adapter renders. Tapping
        // another row only overwrites the code, and nothing is sent until the right button is
        // pressed.
        selectedHouseCode = displayedHouses.get(position).getCode();
    }
}
