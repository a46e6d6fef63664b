/*
 * One public string field, ymt_code, and no methods.
 */
package com.aldemex.activity.model.response;

public class YmtResponse{

    public String ymt_code;
}
