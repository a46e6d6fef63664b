package com.aldemex.activity.data;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;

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

    /** Keeps a reply of the login chain: the user's details or houses. */
    public void saveResponse(int requestId, Object response) {
        if (response instanceof GetMineMeDetailResponse) {
            dao().saveUserInfo(((GetMineMeDetailResponse) response).getResult());
        } else if (response instanceof GetMeHouseResponse) {
            dao().saveHouseList(((GetMeHouseResponse) response).getResult());
        }
    }

    public GetMeHouseResponse.Result getMainHouse() {
        return dao().getMainHouse();
    }
}
