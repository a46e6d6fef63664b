package com.aldemex.activity.http.params;

/** Image-load logs sent to api/fenvotra/cdn/logs. */
public class CdnLogParams extends BaseRequestParams {
}
