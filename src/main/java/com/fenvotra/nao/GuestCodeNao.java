/*
 * Declares creating, listing and modifying guest codes, which the implementation sends to token
 * endpoints.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.GuestCodeCreateReq;
import com.fenvotra.model.http.GuestCodeCreateRsp;
import com.fenvotra.model.http.GuestCodeListReq;
import com.fenvotra.model.http.GuestCodeListRsp;
import com.fenvotra.model.http.GuestCodeModifyReq;
import com.fenvotra.model.http.GuestCodeModifyRsp;

public interface GuestCodeNao {

    public GuestCodeCreateRsp createToken(GuestCodeCreateReq req);
    
    /**
     * Served by the findUserToken endpoint in the implementation.
     */
    public GuestCodeListRsp getTokenList(GuestCodeListReq req);
    
    public GuestCodeModifyRsp modifyToken(GuestCodeModifyReq req);
    
}
