/*
 * Declares the single version check the app sends to the backend.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.VersionReq;
import com.fenvotra.model.http.VersionRsp;

public interface VersionNao {
	public VersionRsp checkVersion(VersionReq versionReq);
}
