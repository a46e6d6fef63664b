package com.aldemex.activity.data;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;

/** The signed-in account as the older screens keep it; it is stored in SharedPreferenceDao. */
public class AppDataManager {
    private static final AppDataManager INSTANCE = new AppDataManager();

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferenceDao dao() {
        return SharedPreferenceDao.getInstance(MyApp.getInstance());
    }

    public void setAccountInfo(String userName, String password) {
        dao().putString("USERNAME", userName);
        dao().putString("USERPWD", password);
    }

    public void setTokenInfo(String token, String refreshToken) {
        dao().putString("TOKEN", token);
        dao().putString("refresh_token", refreshToken);
    }

    /** Keeps a reply of the login chain: the user's details or houses (the main one too), also in the user store the built screens read. */
    public void saveResponse(int requestId, Object response) {
        if (response instanceof GetMineMeDetailResponse) {
            GetMineMeDetailResponse.Result user = ((GetMineMeDetailResponse) response).getResult();
            dao().saveUserInfo(user);
            ZZEContext.getInstance().setUserInfo(JsonUtil.fromJson(JsonUtil.toJson(user), UserInfo.class));
        } else if (response instanceof GetMeHouseResponse) {
            dao().saveHouseList(((GetMeHouseResponse) response).getResult());
            // the main house also goes to the store the built screens read (the older home's project config needs its project)
            GetMeHouseResponse.Result main = dao().getMainHouse();
            if (main != null) {
                ZZEContext.getInstance().setMainHouse(UserHouse.obtain(main.project_code, main.project_name, 0, main.building_code,
                        main.building_name, main.code, main.name, null, StrUtil.toInt(main.identity, 0), true));
            }
        }
    }

    public void save(int requestId, Object response) {
        saveResponse(requestId, response);
    }

    /** The user's state in the main house (identity: -1 not signed in, 99 no house, 90 being verified, 0/1/2/6 a resident). */
    public int getUserState() {
        GetMineMeDetailResponse.Result user = dao().getUserInfo();
        if (!isLoggedIn()) {
            return -1;
        }
        return user == null || user.getMain_house_identity() == -1 ? 99 : user.getMain_house_identity();
    }

    public boolean isLoggedIn() {
        return dao().getString("TOKEN") != null;
    }

    /** The user is a verified resident of the main house. */
    public boolean isHouseAuthorized() {
        return com.aldemex.activity.common.constant.Identity.isValidIdentity(getUserState());
    }

    /** The user came through the registration entry (RegisterAct marks it; the login clears it). */
    public boolean isFromRegister() {
        return dao().getString("is_normal_register_or_scann_register") != null;
    }

    public GetMineMeDetailResponse.Result getUserInfo() {
        return dao().getUserInfo();
    }

    public GetMineMeDetailResponse.Result getCurrentUser() {
        return dao().getUserInfo();
    }

    public GetMeHouseResponse.Result getMainHouse() {
        return dao().getMainHouse();
    }

    /** The house the screens work on: the one selected, else the main one. */
    public GetMeHouseResponse.Result getSelectedHouse() {
        return dao().getHouseInfo();
    }

    public GetMeHouseResponse.Result getCurrentHouse() {
        return dao().getHouseInfo();
    }

    /** One of the user's houses by its code, else null. */
    public GetMeHouseResponse.Result getHouse(String code) {
        if (dao().getHouseList() != null) {
            for (GetMeHouseResponse.Result house : dao().getHouseList()) {
                if (house.getCode().equals(code)) {
                    return house;
                }
            }
        }
        return null;
    }

    public void setCurrentProject(String projectCode) {
        dao().putString("project_code", projectCode);
    }
}
