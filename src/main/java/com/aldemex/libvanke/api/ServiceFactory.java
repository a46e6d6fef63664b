package com.aldemex.libvanke.api;

import com.aldemex.libvanke.data.HttpManager;

/**
 * Another older name of the app's Retrofit client: the HttpManager that builds the services.
 */
public class ServiceFactory {

    public static HttpManager getInstance() {
        return HttpManager.getInstance();
    }
}
