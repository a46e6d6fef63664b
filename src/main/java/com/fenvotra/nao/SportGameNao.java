/*
 * Declares one call that queries a sport list from a request model.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.SportGameReq;
import com.fenvotra.model.http.SportGameRsp;

public interface SportGameNao {
	public SportGameRsp querySportList(SportGameReq req);
}
