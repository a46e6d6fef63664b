/*
 * Declares the single residential lookup, implemented by ResidentialNaoImpl.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.ResidentialReq;
import com.fenvotra.model.http.ResidentialRsp;

//小区信息
public interface ResidentialNao {

    ResidentialRsp GetResidential(ResidentialReq req);
}
