/*
 * Declares a single lookup that turns a resource request into a FindResourceRsp.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.FindResourceReq;
import com.fenvotra.model.http.FindResourceRsp;

public interface FindResourceNao {

    public FindResourceRsp findResourceCode(FindResourceReq req);

}
