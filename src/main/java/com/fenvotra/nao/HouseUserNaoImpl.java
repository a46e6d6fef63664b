/*
 * Client for house-member and house-info remote calls. Each method turns its request into JSON
 * with JsonUtil.toJson and hands the endpoint, that JSON and the expected response class to the
 * inherited postUrl. It returns that result unchanged. The class keeps no fields, so the calls
 * share nothing and can be made in any order.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.HouseInfoReq;
import com.fenvotra.model.http.HouseInfoRsp;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.model.http.HouseUserRemoveReq;
import com.fenvotra.model.http.HouseUserRemoveRsp;
import com.fenvotra.model.http.QueryHouseInfoReq;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.JsonUtil;

public class HouseUserNaoImpl extends BaseNao implements HouseUserNao {

    @Override
    public HouseUserListRsp queryUserList(HouseUserListReq req) {
        return postUrl("http://api.service.example/uip/vhome/user/queryHouseUser.do", JsonUtil.toJson(req),HouseUserListRsp.class);
    }

    @Override
    public HouseUserRemoveRsp removeUser(HouseUserRemoveReq req) {
        return postUrl("http://api.service.example/uip/vhome/user/removeHouseUser.do", JsonUtil.toJson(req),HouseUserRemoveRsp.class);
    }

    @Override
    public QueryHouseInfoRsp queryHouseInfo(QueryHouseInfoReq req) {
        return postUrl("http://api.service.example/uip/vhome/user/queryHouseInfo.do", JsonUtil.toJson(req),QueryHouseInfoRsp.class);
    }

    @Override
    public HouseInfoRsp queryHousePrice(HouseInfoReq req) {
        // Unlike the three calls above, which post under the vhome user path, this price lookup
        // posts under a separate fjt path.
        return postUrl("http://api.service.example/uip/vhome/fjt/findFjtStatic.do", JsonUtil.toJson(req),HouseInfoRsp.class);
    }
}
