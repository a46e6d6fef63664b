/*
 * Contract for anno operations: listing annos and their comments, adding a comment, belauding and
 * sending feedback; AnnoNaoImpl maps each method to one POST endpoint.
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

public interface AnnoNao {
	public AnnoListRsp queryAnnoList(AnnoListReq annoListReq);
	/**
	 * addAnnoComment and belaud return plain BaseRspModel, so callers get only the common head
	 * fields.
	 */
	public BaseRspModel addAnnoComment(AnnoCommentReq annoCommentReq);
	public BaseRspModel belaud(AnnoDetailReq annoDetailReq);
	public AnnoCommentListRsp queryAnnoCommentList(AnnoCommentListReq annoCommentListReq);
	public AnnoFeedbackRsp feedback(AnnoFeedbackReq req);
}
