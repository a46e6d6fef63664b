/*
 * Lets a newly registered user pick one of their houses as the main house. The screen loads the
 * house list as request 983 and shows the houses held by UserDataManager in a list where checking
 * a row's radio button records its house code; the confirm button then sends that code as request
 * 969. The 983 response does not fill the list itself: it routes to main-house setup when houses
 * exist and to city selection when none do or when the user did not come from registration. A
 * successful 969 returns to the main screen.
 */
package com.aldemex.activity.act.registerNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MainHouseParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.callback.HouseListCallback;
import com.aldemex.activity.data.UserDataManager;
import com.aldemex.activity.utils.ActivityUtils;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.List;

/**
 * 新住户注册流程--新注册流程4
 * 设置默认房屋
 */
public class SetYourMainHouseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Container of the list; an empty-state block is appended to it when no houses come back.
     */
    private LinearLayout dataView;
    private ListView houseListView;
    private HouseAdapter houseAdapter;
    /**
     * Set when a row is checked; empty until then, so the confirm button asks for a house.
     */
    public String selectedHouseCode = ""; //被选中的房号

    /**
     * Sent as a PUT under id 969 with the chosen code; success returns to the main screen and
     * failure shows a toast.
     */
    private void submitMainHouse(String house_code) {
        loadingView.show();
        MainHouseParams mainHouseParams = new MainHouseParams();
        mainHouseParams.putHouseCode(house_code);
        LogUtils.debug(TAG + "house_code:", house_code);
        mainHouseParams.addHeader("Authorization", getHeaderToken());
        mainHouseParams.setRequestId(969);
        LogUtils.debug(TAG, mainHouseParams.toString());
        HttpCallback<AddHouseResponse> callback = new HttpCallback<>(this, AddHouseResponse.class);
        HttpManager.getInstance().put(this, "api/fenvotra/users/me/houses/main", mainHouseParams, callback);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        fetchHouses();
    }


    /**
     * 获取房子数据
     */
    private void fetchHouses() {
        // Request 983; its response, not the adapter, decides whether the user moves on to
        // main-house setup or city selection.
        loadingView.show();

        MeHouseRequest meHouseRequest = new MeHouseRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        meHouseRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> httpCallback = new HttpCallback<>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, httpCallback);
    }

    /**
     * 房子的适配器
     */
    private class HouseAdapter extends BaseAdapter {

        /**
         * Taken once in the constructor from UserDataManager with a null callback;
         * notifyDataSetChanged later redraws from this same reference.
         */
        private List<GetMeHouseResponse.Result> houses;
        private Activity activity;

        public HouseAdapter(Activity act) {
            activity =  act;
            houses = UserDataManager.getInstance().getHouses((HouseListCallback) null);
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
            return position;
        }

        /**
         * Position of the checked row, or -1 when none; it doubles as a view id because each row's
         * RadioButton id is set to its position.
         */
        private int checkedId = -1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Only newly inflated rows start unchecked here; recycled rows reuse the holder
                // stored in the view's tag.
                convertView = LayoutInflater.from(activity).inflate(R.layout.adp_item_radiobutton_my_house, null);
                holder.identityText = (TextView) convertView.findViewById(R.id.tvIdentity);
                holder.projectNameText = (TextView) convertView.findViewById(R.id.tvProjectName);
                holder.buildingNameText = (TextView) convertView.findViewById(R.id.tvBuildingHouseName);
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
                holder.radioButton.setChecked(false);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Null fields are shown as empty text, and the identity code is turned into a display
            // name by IdentityUtils.
            if (houses != null && houses.size() > 0) {
                GetMeHouseResponse.Result house = houses.get(position);

                String identity = house.identity == null ? "" : house.identity;
                identity = IdentityUtils.getIdentityName(identity);
                String projectName = house.project_name == null ? "" : house.project_name;
                String buildingName = house.getWholeName() == null ? "" : house.getWholeName();

                holder.identityText.setText(identity);
                holder.projectNameText.setText(projectName);
                holder.buildingNameText.setText(buildingName);
            }
            // Giving the button its position as id lets the row click and the checked listener
            // find buttons through activity.findViewById.
            holder.radioButton.setId(position); //设置RadioButton为当前position

            //可点击唯一的RadioButton
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row checks that row's button, which in turn runs the
                    // checked listener below.
                    final RadioButton cb_selected = (RadioButton) activity.findViewById(position);
                    if (cb_selected != null) {
                        cb_selected.setChecked(true);
                    }
                }
            });
            holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecks the previously checked button if it is still found, then
                            // records this position and its house code. Example: row 0 checked,
                            // user taps row 2: row 0 is unchecked, checkedId becomes 2 and
                            // selectedHouseCode becomes houses.get(2).code.
                            if (isChecked) {
                                if (checkedId != -1) {
                                    RadioButton beforeSelected = (RadioButton) activity.findViewById(checkedId);
                                    if (beforeSelected != null) {
                                        beforeSelected.setChecked(false);
                                    }
                                }
                                checkedId = buttonView.getId();
                                selectedHouseCode = houses.get(checkedId).code;
                            }
                }
            });
            // The listener above is already attached, so this call also runs it whenever the
            // button's state changes.
            if (position == checkedId) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView identityText;
            TextView projectNameText; //项目名称
            TextView buildingNameText; //楼号+房号
            RadioButton radioButton;
        }
    }
    /**
     * 初始化控件
     */
    private void initViews() {
        dataView = (LinearLayout)findViewById(R.id.llDataView);
        houseListView = (ListView)findViewById(R.id.lvHouseList);
        // Built before loadData, so the list shows whatever UserDataManager already holds when the
        // screen opens.
        houseAdapter = new HouseAdapter(SetYourMainHouseActivity.this);
        houseListView.setAdapter(houseAdapter);
        houseListView.setOnItemClickListener(this);

        //房屋信息错误
        findViewById(R.id.tvHouseInforIsWrong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVerifyHouseWrong();
            }
        });
    }

    //打开注册选择小区
    public void openRegNewSelectCity() {
        // Finishes this screen, so going back from city selection does not return here.
        startActivity(new Intent(this, RegNewSelectCityAct.class));
        finish();
    }

    //设置主房屋
    public void openMainHouseSet() {
        // Unlike openRegNewSelectCity, this keeps the current screen open.
        Intent intent = new Intent(SetYourMainHouseActivity.this, MainHouseSetAct.class);
        startActivity(intent);
    }

    //打开房屋错误页面
    public void openVerifyHouseWrong() {
        startActivity(new Intent(this, FeedBackHouseInforWrongActivity.class));
    }

    /**
     * 进入界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_your_main_house);
        setTitle("");
        setRightBtnText(getResources().getString(R.string.btn_confirm));
        initViews();
        loadData();

        //内测隐藏快速选择小区功能
        if (!ApiConfig.getBaseUrl().equals("https://api.server.example/")) {
            View titleText = findViewById(R.id.tvTitle);
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), RegNewSelectCityAct.class));
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this, "第" + position + "项被选中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHttpFail(int type, int requestId, String error) {
        // Every failure first shows a general toast, then one specific to the request; a failed
        // house load (983) moves on to city selection and closes this screen.
        super.onHttpFail(type, requestId, error);
        ToastUtils.show(this, "抱歉,数据加载失败");
        switch (requestId) {
            case 983:
                ToastUtils.show(this, "暂未查询到你的房屋数据，请自行添加");
                openRegNewSelectCity();
                break;
            case 969:
                ToastUtils.show(this, "设置主房屋失败");
                break;
            case 905:
                ToastUtils.show(this, "删除房屋失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object obj) {
        super.onHttpSuc(type, requestId, obj);

        switch (requestId) {
            case 983:
                // A non-empty list opens main-house setup with this screen left open; a null or
                // empty one hides the list, adds the empty-state block and moves to city
                // selection.
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse)obj;
                AppDataManager.getInstance().saveResponse(requestId, getMeHouseResponse);
                if(getMeHouseResponse != null && getMeHouseResponse.getResult() != null
                        && getMeHouseResponse.getResult().size() != 0) {
                    openMainHouseSet();
                } else {
                    ToastUtils.show(this, "未查询到房屋");
                    houseListView.setVisibility(View.GONE);
                    View nothingView = LayoutInflater.from(SetYourMainHouseActivity.this).inflate(R.layout.block_there_is_no_phone, null);
                    dataView.addView(nothingView);
                    openRegNewSelectCity();
                }
                houseAdapter.notifyDataSetChanged();
                //判断是否从注册入口注册的，不是的话打开选择市县
                if (!AppDataManager.getInstance().isFromRegister()) {
                    // Runs after either branch above, so outside the register entry city selection
                    // is opened even when houses were found.
                    openRegNewSelectCity();
                }
                break;
            case 969:
                // Success returns to the main screen and sends two refresh notices through
                // AppUtils.
                ToastUtils.show(this, "设置成功\n以后登录将以此为当前房屋");
                ActivityUtils.backToMain(SetYourMainHouseActivity.this);
                AppUtils.notifyTarget(this, "main");
                AppUtils.notifyRefresh(this, "com.aldemex.activity", 5060);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        // Only a non-empty code is submitted; until a row's button is checked, confirming shows a
        // toast and sends nothing.
        if (selectedHouseCode.equals("")) {
            ToastUtils.show(this, "房屋号不能为空");
        } else {
           submitMainHouse(selectedHouseCode);
        }
    }
}
