package com.aldemex.libvanke.client;

import com.aldemex.libvanke.data.HttpManager;

/**
 * Another older name of the app's Retrofit client (see libvanke.api.ApiClient).
 */
public class ApiClient {

    public static HttpManager getInstance() {
        return HttpManager.getInstance();
    }
}
