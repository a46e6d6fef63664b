package com.fenvotra.model.http;

import java.util.List;

public class ActivityCreateReq extends BaseReqModel implements java.io.Serializable {
}
