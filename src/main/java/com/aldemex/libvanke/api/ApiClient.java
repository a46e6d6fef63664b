package com.aldemex.libvanke.api;

import com.aldemex.libvanke.data.HttpManager;

/**
 * The older name of the app's Retrofit client: ApiClient.getInstance() is the HttpManager that
 * builds and caches the services.
 */
public class ApiClient {

    public static HttpManager getInstance() {
        return HttpManager.getInstance();
    }
}
