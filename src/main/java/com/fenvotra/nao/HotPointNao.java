/*
 * Declares the hot point operations: listing, following, deleting and creating hot points,
 * commenting on them and listing their comments, and listing, creating, changing, deleting and
 * belauding their views.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointArgumentListReq;
import com.fenvotra.model.http.HotPointArgumentListRsp;
import com.fenvotra.model.http.HotPointBelaudReq;
import com.fenvotra.model.http.HotPointCommentListReq;
import com.fenvotra.model.http.HotPointCommentListRsp;
import com.fenvotra.model.http.HotPointCommentReq;
import com.fenvotra.model.http.HotPointCreateReq;
import com.fenvotra.model.http.HotPointDeleteReq;
import com.fenvotra.model.http.HotPointFocusReq;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;
import com.fenvotra.model.http.HotPointViewCreateReq;
import com.fenvotra.model.http.HotPointViewDeleteReq;
import com.fenvotra.model.http.HotPointViewUpdateReq;

public interface HotPointNao {

    public HotPointListRsp getHotPointList(HotPointListReq req);

    /**
     * This and the other write operations return only BaseRspModel, while the three queries return
     * their own list types.
     */
    public BaseRspModel focusHotspot(HotPointFocusReq req);

    public BaseRspModel createHotspotComment(HotPointCommentReq req);

    public BaseRspModel dropHotspot(HotPointDeleteReq req);

    /**
     * Named for views but typed as an argument list; the implementation reads the findHotspotView
     * endpoint into it.
     */
    public HotPointArgumentListRsp findHotspotView(HotPointArgumentListReq req);
    
    public HotPointCommentListRsp queryHotspotCommentList(HotPointCommentListReq req);
    
    public BaseRspModel belaudHotspotView(HotPointBelaudReq req);
    
    public BaseRspModel createHotspotView(HotPointViewCreateReq req);
    
    public BaseRspModel dropHotspotView(HotPointViewDeleteReq req);
    
    public BaseRspModel modifyHotspotView(HotPointViewUpdateReq req);
    
    /**
     * Creates a hot point, unlike createHotspotView above, which goes to a separate view endpoint.
     */
    public BaseRspModel createHotspot(HotPointCreateReq req);

}
