/*
 * Implements ActivityNao over HTTP: every method serializes its request with JsonUtil.toJson,
 * posts it to a fixed URL under the portal's vhome/activity path, and has BaseNao.postUrl decode
 * the reply into the response class. A null return means the call or the decoding threw. A head
 * code of "555" also clears the login and opens the login screen before the result comes back.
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
import com.fenvotra.util.JsonUtil;

public class ActivityNaoImpl extends BaseNao implements ActivityNao {

	@Override
	public ActivityListRsp queryActivityList(ActivityListReq req) {
		// Each method writes out its full URL, so a change of host has to be made in every method
		// here.
		String url = "http://portal.example/uip/vhome/activity/queryActivityList.do";
		// postUrl returns only after CommonHttp.doPost yields the reply text, so this call blocks
		// its caller's thread.
		return postUrl(url, JsonUtil.toJson(req), ActivityListRsp.class);
	}

	
	@Override
	public ActivityApplyListRsp queryActivityApplyList(ActivityApplyListReq req) {
		// The application list comes from the feedback list endpoint, not from an activity-named
		// one.
		String url = "http://portal.example/uip/vhome/activity/queryFeedbackList.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityApplyListRsp.class);
	}

	
	@Override
	public ActivityApplyRsp apply(ActivityApplyReq req) {
		// Applying posts to createFeedback.do, the write side of the queryFeedbackList endpoint
		// above.
		String url = "http://portal.example/uip/vhome/activity/createFeedback.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityApplyRsp.class);
	}

	
	@Override
	public ActivityCancelRsp cancel(ActivityCancelReq req) {
		String url = "http://portal.example/uip/vhome/activity/cancelActivity.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityCancelRsp.class);
	}

	
	@Override
	public ActivityCreateRsp create(ActivityCreateReq req) {
		String url = "http://portal.example/uip/vhome/activity/createActivity.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityCreateRsp.class);
	}

	
	@Override
	public ActivityCommentListRsp queryCommentList(ActivityCommentListReq req) {
		// Comments are read from findActivityComment and written by addActivityComment below.
		String url = "http://portal.example/uip/vhome/activity/findActivityComment.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityCommentListRsp.class);
	}

	
	@Override
	public ActivityCommentRsp comment(ActivityCommentReq req) {
		String url = "http://portal.example/uip/vhome/activity/addActivityComment.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityCommentRsp.class);
	}

	
	@Override
	public ActivityPictureLaudRsp pictureLaud(ActivityPictureLaudReq req) {
		String url = "http://portal.example/uip/vhome/activity/addPictureLaud.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityPictureLaudRsp.class);
	}

	
	@Override
	public ActivityPictureListRsp queryPictureList(ActivityPictureListReq req) {
		// Pictures are listed through findActivityPicture; lauding and sharing use addPictureLaud
		// and sharePicture.
		String url = "http://portal.example/uip/vhome/activity/findActivityPicture.do";
		return postUrl(url, JsonUtil.toJson(req), ActivityPictureListRsp.class);
	}
	
	@Override
	public ActivitySharePictureRsp pictureShare(ActivitySharePictureReq req){
		String url = "http://portal.example/uip/vhome/activity/sharePicture.do";
		return postUrl(url, JsonUtil.toJson(req), ActivitySharePictureRsp.class);
	}

}
