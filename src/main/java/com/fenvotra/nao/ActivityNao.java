/*
 * Contract for the ten activity operations: listing activities, listing and making applications,
 * cancelling and creating activities, listing and posting comments, and lauding, listing and
 * sharing pictures. Each method takes a typed request and returns the matching typed response;
 * ActivityNaoImpl fulfils it by posting JSON to one endpoint per method.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.ActivityApplyListReq;
import com.fenvotra.model.http.ActivityApplyListRsp;
import com.fenvotra.model.http.ActivityApplyReq;
import com.fenvotra.model.http.ActivityApplyRsp;
import com.fenvotra.model.http.ActivityCancelReq;
import com.fenvotra.model.http.ActivityCancelRsp;
import com.fenvotra.model.http.ActivityCommentListReq;
import com.fenvotra.model.http.ActivityCommentListRsp;
import com.fenvotra.model.http.ActivityCommentReq;
import com.fenvotra.model.http.ActivityCommentRsp;
import com.fenvotra.model.http.ActivityCreateReq;
import com.fenvotra.model.http.ActivityCreateRsp;
import com.fenvotra.model.http.ActivityListReq;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.model.http.ActivityPictureLaudReq;
import com.fenvotra.model.http.ActivityPictureLaudRsp;
import com.fenvotra.model.http.ActivityPictureListReq;
import com.fenvotra.model.http.ActivityPictureListRsp;
import com.fenvotra.model.http.ActivitySharePictureReq;
import com.fenvotra.model.http.ActivitySharePictureRsp;

public interface ActivityNao {
	
	public ActivityListRsp queryActivityList(ActivityListReq req);
	/**
	 * In ActivityNaoImpl the application list and apply calls go to the feedback endpoints,
	 * queryFeedbackList and createFeedback.
	 */
	public ActivityApplyListRsp queryActivityApplyList(ActivityApplyListReq req);
	public ActivityApplyRsp apply(ActivityApplyReq req);
	public ActivityCancelRsp cancel(ActivityCancelReq req);
	public ActivityCreateRsp create(ActivityCreateReq req);
	public ActivityCommentListRsp queryCommentList(ActivityCommentListReq req);
	public ActivityCommentRsp comment(ActivityCommentReq req);
	public ActivityPictureLaudRsp pictureLaud(ActivityPictureLaudReq req);
	public ActivityPictureListRsp queryPictureList(ActivityPictureListReq req);
	public ActivitySharePictureRsp pictureShare(ActivitySharePictureReq req);
}
