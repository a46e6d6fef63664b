/*
 * Shows the signed-in user's houses from UserDataManager as a main-house panel and a list of other
 * houses. Tapping an entry opens HousePeoplesAct for that house code, and a long press opens a
 * confirmation dialog for deletion. Confirmed deletion either deletes a bound house (request 905)
 * or unfollows a project (request 9050), chosen by whether the house code contains the marker
 * digit run. Either success calls refreshHouses, which fetches the house list as request 983 and
 * stores it in UserDataManager. onHttpSuc then sends the user to binding or main-house selection
 * when the new data needs it. A HouseLoadListener is registered with UserDataManager in onCreate
 * and removed in onDestroy, and handleMessage redraws from the manager whenever a message carries
 * id 983.
 */
package com.aldemex.activity.act.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.module.user.mine.CitySelectAct;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.callback.HouseListCallback;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.UserDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.DeleteHouseParams;
import com.aldemex.activity.http.params.GetMeHouseParams;
import com.aldemex.activity.http.response.DeleteHouseResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.listener.HouseLoadListener;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.MessageUtils;

import java.util.List;

/**
 * 房产管理
 */
public class MineHousesAct extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    private TextView tvMainHouseTips;
    private TextView tvMyRole;
    private TextView tvMyProjectName;
    private TextView tvMyHouseName;//主房屋名字
    private TextView tvMyHousePeopleNum;//主房屋人数
    private LinearLayout llMainHouse;
    private LinearLayout llOtherHouse;
    private ListView lvOtherHouse;

    /**
     * The list last read from UserDataManager in loadHouses; the same list is handed to the
     * adapter, so row positions in onItemClick and onItemLongClick index straight into it.
     */
    private List<GetMeHouseResponse.Result> otherHouse;
    private LinearLayout llButtons;
    private HouseLoadListener loadEventListener;
    /**
     * Written by the long-press handlers just before the delete dialog opens: true from the main
     * panel, false from a row of the other-house list.
     */
    public boolean isMainHouse;//true为主房屋，否则为其他房屋
    /**
     * Holds the dialog message text; showDeleteDialog reassigns it on every call.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_house);
        setTitle(getString(R.string.mine_my_house));
        setRightBtnColor(R.color.transparent);
        // initView must run before loadHouses, because loadHouses writes into the views that
        // initView looks up.
        initView();
        loadHouses();
        loadEventListener = new HouseLoadListener(this, null);
        // Paired with unregisterListener in onDestroy, so the listener stays registered only for
        // this activity's lifetime.
        UserDataManager.getInstance().registerListener(loadEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserDataManager.getInstance().unregisterListener(loadEventListener);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        int requestId = MessageUtils.getRequestId(msg);
        switch (requestId) {
            // 983 is the same id that refreshHouses puts on its house-list request, so a message
            // with this id redraws both panels from the manager's current data.
            case 983:
                loadHouses();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        tvMainHouseTips = (TextView) findViewById(R.id.tvMainHouseTips);
        tvMyRole = (TextView) findViewById(R.id.tvMyRole);//初始化我的角色
        tvMyProjectName = (TextView) findViewById(R.id.tvMyProjectName);//初始化主房屋项目名
        tvMyHouseName = (TextView) findViewById(R.id.tvMyHouseName);//初始化主房屋名
        llMainHouse = (LinearLayout) findViewById(R.id.llMainHouse);//主房屋的布局
        tvMyHousePeopleNum = (TextView) findViewById(R.id.tvMyHousePeopleNum);//主房屋人数

        llOtherHouse= (LinearLayout) findViewById(R.id.llOtherHouse);//其他房屋的布局
        lvOtherHouse= (ListView) findViewById(R.id.lvOtherHouse);//其他房屋的listview



        llButtons = (LinearLayout) findViewById(R.id.llButtons);

        // A login state of -1 hides the button row; any other value shows it.
        if (UserDataManager.getInstance().getLoginState() == -1) {
            llButtons.setVisibility(View.GONE);
        } else {
            llButtons.setVisibility(View.VISIBLE);
        }
    }

    private void loadHouses() {
        //加载主房屋
        GetMeHouseResponse.Result resultMain = UserDataManager.getInstance().getMainHouse();
        // With no main house, the panel and its tip are both hidden, and the click and long-click
        // listeners are not attached in this pass.
        if (resultMain == null) {//如果没有主房屋
            llMainHouse.setVisibility(View.GONE);
            tvMainHouseTips.setVisibility(View.GONE);
        } else {//主房屋存在
            llMainHouse.setVisibility(View.VISIBLE);
            tvMainHouseTips.setVisibility(View.VISIBLE);

            // The identity value is turned into a name by IdentityUtils, then into a display label
            // by convertIdentity; an unrecognised name ends up as an empty role text.
            String s = IdentityUtils.getName(resultMain.getIdentity());
            s = convertIdentity(s);
            tvMyRole.setText(s);//初始化我的角色
            tvMyProjectName.setText(resultMain.getProject_name());//初始化主房屋项目名
            // An empty name is replaced by the placeholder text "暂无名称".
            tvMyHouseName.setText(resultMain.getName().equals("") ? "暂无名称" : resultMain.getName());//初始化主房屋名
            // A code containing the marker run is handled as a followed project elsewhere in this
            // class (see deleteHouse), and for it the people count is left blank instead of
            // showing "count + people".
            if (resultMain.getCode().contains("99999999999999999999")) {
                tvMyHousePeopleNum.setText("");
            } else {
                tvMyHousePeopleNum.setText(resultMain.getCount() + getString(R.string.people));//主房屋人数
            }

            llMainHouse.setOnClickListener(this);
            llMainHouse.setOnLongClickListener(this);
        }

        //加载其他房屋
        otherHouse = UserDataManager.getInstance().getOtherHouses();
        // An empty list hides the whole other-house section; otherwise a new adapter is built from
        // the freshly read list on every load.
        if (otherHouse.size() == 0) {
            llOtherHouse.setVisibility(View.GONE);
        } else {
            llOtherHouse.setVisibility(View.VISIBLE);
            lvOtherHouse.setAdapter(new OtherHouseAdapter(otherHouse, this));
            lvOtherHouse.setOnItemClickListener(this);
            lvOtherHouse.setOnItemLongClickListener(this);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMainHouse:
                //去跳转人员管理页面。
                toHousePeople(UserDataManager.getInstance().getMainHouse().getCode());
                break;
            default:
                break;
        }
    }


    /**
     * 跳转到人员管理页面
     *
     * @param houseCode
     */
    private void toHousePeople(String houseCode) {
        Intent it = new Intent(this, HousePeoplesAct.class);
        it.putExtra("house_code", houseCode);
        startActivity(it);
    }


    /**
     * 跳转到主页面
     */
    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true to consume the long press on the main panel; any other view returns false
        // so the press is not consumed here.
        boolean result = true;
        switch (v.getId()) {
            case R.id.llMainHouse:
                isMainHouse = true;
                //长按主房屋，进行删除房屋的操作
                GetMeHouseResponse.Result result_main=UserDataManager.getInstance().getMainHouse();
                showDeleteDialog(result_main.getCode(), result_main.getProject_code());
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses position directly as the index into otherHouse, which is the list the adapter was
        // built from.
        toHousePeople(otherHouse.get(position).getCode());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        isMainHouse=false;
        // Sets isMainHouse first and then opens the dialog with the tapped row's house and project
        // codes.
        showDeleteDialog(otherHouse.get(position).getCode(),otherHouse.get(position).getProject_code());

        // Always returns true, so the long press is consumed on every row.
        return true;
    }

    /**
     * Maps an identity name to the label shown in the role field. "家属" and "租客" become string
     * resources, "业主" becomes "产权人", and the four other listed names pass through unchanged. Any
     * other value becomes "", so an unknown identity shows an empty role.
     */
    private String convertIdentity(String s) {
        switch (s) {
            case "未选择":
                break;
            case "待审核":
                break;
            case "家属":
                s = getString(R.string.new_relative);
                break;
            case "匿名":
                break;
            case "业主":
                s = "产权人";
                break;
            case "租客":
                s = getString(R.string.new_renter);
                break;
            case "关注者":
                break;
            default:
                s = "";
        }
        return s;
    }

    public void addMyHouse(View view) {
        Intent it = new Intent(this, CitySelectAct.class);
        startActivity(it);
    }

    /**
     * 设置主房屋
     */
    public void setMainHouse() {

        Intent it = new Intent(this, MainHouseSetAct.class);
        // Starts main-house selection for result code 1140; onActivityResult here only calls
        // super, so the returned result is not acted on in this class.
        startActivityForResult(it, 1140);
    }

    public void toBindHouse() {
        // Clears the "is_normal_register_or_scann_register" preference by writing null before the
        // city-selection flow starts.
        sharedPreferenceDao.put("is_normal_register_or_scann_register",null);
        Intent intent = new Intent(this, CitySelectAct.class);
        startActivity(intent);
    }

    @Override
    public void onHttpSuc(int baseId, int secondId, Object data) {
        super.onHttpSuc(baseId, secondId, data);
        switch (secondId) {
            case 983:
                GetMeHouseResponse responseMe = (GetMeHouseResponse) data;
                // The response is stored before the checks below, so getMainHouse reflects the
                // fresh list and not the old one.
                UserDataManager.getInstance().updateData(secondId, responseMe);
                // A null response, a null result or an empty result means no bound house, which
                // leads to the binding flow. A non-empty list without a main house leads to
                // main-house selection instead.
                if (responseMe == null || responseMe.getResult() == null || responseMe.getResult().size() == 0) {//没绑定房屋时，跳转到第一步绑定页面
                    toBindHouse();
                } else {//如果有绑定
                    if (UserDataManager.getInstance().getMainHouse() == null) {//但是没有主房屋
                        setMainHouse();//跳转到选择主房屋页面
                    }
                }
                break;
            // Both delete variants, bound house (905) and unfollowed project (9050), give the same
            // toast and then reload the list from the server.
            case 905:
                ToastUtils.show(this, "删除成功");
                refreshHouses();//删除后-刷新列表
                break;
            case 9050:
                ToastUtils.show(this, "删除成功");
                refreshHouses();//删除后-刷新列表
                break;
        }
    }

    private void refreshHouses() {
        // Fetches the house list with the session token as Authorization header and request id
        // 983, the id matched in onHttpSuc and onHttpFail.
        loadingView.show();
        GetMeHouseParams paramsGetMyHouse = new GetMeHouseParams();
        paramsGetMyHouse.addHeader("Authorization", getHeaderToken());
        paramsGetMyHouse.setRequestId(983);
        HttpCallback<GetMeHouseResponse> callback = new HttpCallback<GetMeHouseResponse>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, paramsGetMyHouse, callback);
    }

    /**
     * 弹出删除房屋的确认框
     *
     * @param houseCode  房屋编码
     * @param ProjectCode 项目编码
     */
    private void showDeleteDialog(final String houseCode, final String ProjectCode) {
        // The confirm button runs deleteHouse with the codes captured as final parameters; the
        // cancel listener does nothing, so the dialog just closes.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(getString(R.string.tips));
        data = getString(R.string.delete_house_tips);
        builder1.setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteHouse(houseCode, ProjectCode);
            }
        });
        builder1.setMessage(data);
        builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder1.show();
    }

    /**
     * 删除房屋的操作
     *
     * @param houseCode  房屋编码
     * @param ProjectCode 项目编码
     */
    public void deleteHouse(String houseCode, String ProjectCode) {
        //房屋编码含99999999999999999999时取消项目关注，否则删除房屋
        if (houseCode.contains("99999999999999999999")) {
            // Codes with the marker run go to the project-unfollow request; all others delete a
            // bound house by its code.
            unfollowProject(houseCode, ProjectCode);
        } else {
            deleteBoundHouse(houseCode);
        }
    }

    /**
     * 通过房屋编码删除房屋
     *
     */
    private void deleteBoundHouse(String houseCode) {
        loadingView.show();
        DeleteHouseParams paramsDeleteHouse = new DeleteHouseParams();
        paramsDeleteHouse.setHouseCode(houseCode);
        paramsDeleteHouse.addHeader("Authorization", getHeaderToken());
        paramsDeleteHouse.setRequestId(905);
        LogUtils.debug(TAG, paramsDeleteHouse.toString());
        HttpCallback<DeleteHouseResponse> callback = new HttpCallback<DeleteHouseResponse>(this, DeleteHouseResponse.class);
        // Fills the path placeholder with the house code; for example, code "A1" gives
        // "api/fenvotra/users/me/houses/A1". The request is then sent as an HTTP DELETE with id
        // 905.
        String url = DeleteHouseParams.setPathParamValue("api/fenvotra/users/me/houses/<house_code>", "<house_code>", houseCode);
        HttpManager.getInstance().delete(this, url, paramsDeleteHouse, callback);
    }

    /**
     * 取消项目关注
     * @param houseCode  房屋编码
     * @param projectCode 项目编码
     */
    private void unfollowProject(String houseCode,String projectCode) {
        if(houseCode.contains("99999999999999999999")){
            // A null project code only shows a toast and sends no request.
            if(projectCode ==null){
                ToastUtils.show(this,"项目编号为空");
            }else{
                loadingView.show();
                DeleteHouseParams paramsDeleteHouse = new DeleteHouseParams();
                // Unlike the bound-house delete, this request carries the project code in the
                // params and uses a fixed path, with id 9050.
                paramsDeleteHouse.setProjectCode(projectCode);
                paramsDeleteHouse.addHeader("Authorization", getHeaderToken());
                paramsDeleteHouse.setRequestId(9050);
                LogUtils.debug(TAG, paramsDeleteHouse.toString());
                HttpCallback<DeleteHouseResponse> callback = new HttpCallback<DeleteHouseResponse>(this, DeleteHouseResponse.class);
                HttpManager.getInstance().delete(this, "api/fenvotra/users/project/follow", paramsDeleteHouse, callback);
            }
        }else{
            ToastUtils.show(this,"房屋类型错误");
        }

    }


    @Override
    public void onHttpFail(int baseId, int secondId, String errorMsg) {
        super.onHttpFail(baseId, secondId, errorMsg);
        // Each failed request id gets its own toast; other ids fall through silently.
        switch (secondId) {
            case 983:
                ToastUtils.show(this, "更新房屋信息失败");
                break;
            case 905:
                ToastUtils.show(this, "删除房屋失败");
                break;
            case 9050:
                ToastUtils.show(this, "删除失败");
                break;
        }
    }

    @Override
    public void onBack(View view) {
        //点击返回键
        List<GetMeHouseResponse.Result> result = UserDataManager.getInstance().getHouses((HouseListCallback) null);
        // With no houses at all, Back opens city selection for result code 1130. With houses but
        // no main house, it shows a toast, opens main-house selection and finishes this screen.
        // Otherwise it goes to MainActivity.
        if (result.size() == 0) {//没有添加房屋
            Intent it = new Intent(this, CitySelectAct.class);
            startActivityForResult(it, 1130);
        } else {
            if (UserDataManager.getInstance().getMainHouse() == null) {//没有主房屋
                ToastUtils.show(this, "请设置主房屋");
                setMainHouse();//跳转到选择主房屋页面
                finish();
            } else {
                toMain();
            }
        }
    }
}
