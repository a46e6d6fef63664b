/*
 * Declares lookups of house information, house price and house users, plus removal of a user, each
 * as one typed request and response pair.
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

public interface HouseUserNao {

    public QueryHouseInfoRsp queryHouseInfo(QueryHouseInfoReq req);
    
    /**
     * Price lookup uses the general HouseInfoReq and HouseInfoRsp types, not price-specific ones.
     */
    public HouseInfoRsp queryHousePrice(HouseInfoReq req);

    public HouseUserListRsp queryUserList(HouseUserListReq req);
    
    public HouseUserRemoveRsp removeUser(HouseUserRemoveReq req);
}
