/*
 * Implements TopicNao over HTTP using postUrl, which it inherits from BaseNao. Every method
 * serializes its request model with JsonUtil.toJson, posts that JSON to a fixed endpoint URL and
 * has postUrl map the reply onto the given response class. The class declares no fields, so
 * nothing is kept between calls. Errors, timeouts and empty replies are handled however postUrl
 * handles them.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportReq;
import com.fenvotra.model.http.TopicAddReq;
import com.fenvotra.model.http.TopicAddRsp;
import com.fenvotra.model.http.TopicCommentListReq;
import com.fenvotra.model.http.TopicCommentListRsp;
import com.fenvotra.model.http.TopicCommentReq;
import com.fenvotra.model.http.TopicDeleteReq;
import com.fenvotra.model.http.TopicDetailReq;
import com.fenvotra.model.http.TopicDetailRsp;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.model.http.TopicListRsp;
import com.fenvotra.model.http.TopicTagListReq;
import com.fenvotra.model.http.TopicTagListRsp;
import com.fenvotra.model.http.UserCommentListReq;
import com.fenvotra.model.http.UserCommentListRsp;
import com.fenvotra.util.JsonUtil;

/**
 * Each endpoint URL is a complete literal in its method, with no shared base string. Changing the
 * server host therefore means editing every string in this class.
 */
public class TopicNaoImpl extends BaseNao implements TopicNao {

	@Override
	public TopicAddRsp addTopic(TopicAddReq topicAddReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/addTopic.do", JsonUtil.toJson(topicAddReq), TopicAddRsp.class);
	}

	@Override
	public BaseRspModel deleteTopic(TopicDeleteReq topicDeleteReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/deleteTopic.do", JsonUtil.toJson(topicDeleteReq), BaseRspModel.class);
	}

	@Override
	public TopicListRsp queryTopicList(TopicListReq topicListReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/queryTopicList.do", JsonUtil.toJson(topicListReq), TopicListRsp.class);
	}

	@Override
	public TopicDetailRsp queryTopicDetail(TopicDetailReq topicDetailReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/queryTopic.do", JsonUtil.toJson(topicDetailReq), TopicDetailRsp.class);
	}

	@Override
	public BaseRspModel upTopic(TopicDetailReq topicDetailReq) {
		// Liking posts the same serialized TopicDetailReq that queryTopicDetail sends, but to its
		// own endpoint. It expects only a base response back.
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/belaud.do", JsonUtil.toJson(topicDetailReq), BaseRspModel.class);
	}
	@Override
	public BaseRspModel addTopicComment(TopicCommentReq topicCommentReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/addTopicComment.do", JsonUtil.toJson(topicCommentReq), BaseRspModel.class);
	}

	@Override
	public TopicCommentListRsp queryTopicCommentList(TopicCommentListReq topicCommentListReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/queryTopicCommentList.do", JsonUtil.toJson(topicCommentListReq), TopicCommentListRsp.class);
	}
	
	@Override
	public UserCommentListRsp queryUserCommentList(UserCommentListReq userCommentListReq) {
		return postUrl("http://api.neighborhood.example/uip/vhome/topic/queryUserCommentList.do", JsonUtil.toJson(userCommentListReq), UserCommentListRsp.class);
	}

	@Override
	public BaseRspModel reportTopic(ReportReq reportReq) {
		// Reporting posts to a path group outside the topic group the other calls here use, so
		// moving the topic endpoints does not move this one.
		return postUrl("http://api.neighborhood.example/uip/vhome/tip/addTip.do", JsonUtil.toJson(reportReq), BaseRspModel.class);
	}


	@Override
	public TopicTagListRsp getTopicTagList(TopicTagListReq req) {
		// Tag lookup likewise sits under a resource path group rather than the topic one. Its
		// reply is read as TopicTagListRsp.
		return postUrl("http://api.neighborhood.example/uip/resource/findTopicTags.do",JsonUtil.toJson(req),TopicTagListRsp.class);
	}
}
