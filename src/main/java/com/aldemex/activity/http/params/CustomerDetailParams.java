package com.aldemex.activity.http.params;

/** A removed member taken back into the house (the house and the member in the path). */
public class CustomerDetailParams extends BaseRequestParams {
}
