/*
 * Implements AnnoNao by serializing each request with JsonUtil.toJson and posting it through
 * BaseNao.postUrl to a fixed URL under the vhome/anno path. Each method returns null if the
 * request or the JSON decoding fails.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.AnnoCommentListReq;
import com.fenvotra.model.http.AnnoCommentListRsp;
import com.fenvotra.model.http.AnnoCommentReq;
import com.fenvotra.model.http.AnnoDetailReq;
import com.fenvotra.model.http.AnnoFeedbackReq;
import com.fenvotra.model.http.AnnoFeedbackRsp;
import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.JsonUtil;

public class AnnoNaoImpl extends BaseNao implements AnnoNao {

	@Override
	public AnnoListRsp queryAnnoList(AnnoListReq annoListReq) {
		String url = "http://portal.example/uip/vhome/anno/queryAnnoList.do";
		return postUrl(url, JsonUtil.toJson(annoListReq),
				AnnoListRsp.class);
	}

	@Override
	public BaseRspModel addAnnoComment(AnnoCommentReq annoCommentReq) {
		String url = "http://portal.example/uip/vhome/anno/addAnnoComment.do";
		// Decoded as BaseRspModel, so only the shared head, such as its code, is read from the
		// reply.
		return postUrl(url, JsonUtil.toJson(annoCommentReq),
				BaseRspModel.class);
	}

	@Override
	public BaseRspModel belaud(AnnoDetailReq annoDetailReq) {
		// Belauding reuses AnnoDetailReq as its body.
		String url = "http://portal.example/uip/vhome/anno/belaud.do";
		return postUrl(url, JsonUtil.toJson(annoDetailReq),
				BaseRspModel.class);
	}

	@Override
	public AnnoCommentListRsp queryAnnoCommentList(
			AnnoCommentListReq annoCommentListReq) {
		String url = "http://portal.example/uip/vhome/anno/queryAnnoCommentList.do";
		return postUrl(url, JsonUtil.toJson(annoCommentListReq),
				AnnoCommentListRsp.class);
	}


	@Override
	public AnnoFeedbackRsp feedback(AnnoFeedbackReq req) {
		// As with every postUrl call, a "555" head code here logs the user out before the response
		// is returned.
		String url = "http://portal.example/uip/vhome/anno/addAnnoFeedback.do";
		return postUrl(url, JsonUtil.toJson(req),
				AnnoFeedbackRsp.class);
	}

}
