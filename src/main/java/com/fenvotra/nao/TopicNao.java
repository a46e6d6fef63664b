/*
 * Declares the topic operations the app can ask of the backend. These cover creating, deleting,
 * listing and reading topics, liking a topic, adding and listing comments, listing a user's
 * comments, reporting content and fetching topic tags. Each method takes one request model and
 * returns one response model. Nothing in the interface ties one call to another or fixes an order
 * between them.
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

/**
 * Implemented by TopicNaoImpl. upTopic takes the same TopicDetailReq as queryTopicDetail, so both
 * calls are built from one request model. The methods that answer with BaseRspModel return no
 * payload type beyond that base response.
 */
public interface TopicNao {
	
	/**
	 * 新增话题
	 * @param topicAddReq  请求model
	 * @return
	 */
	public TopicAddRsp addTopic(TopicAddReq topicAddReq);
	
	/**
	 * 删除话题
	 * @param topicDeleteReq  请求model
	 * @return
	 */
	public BaseRspModel deleteTopic(TopicDeleteReq topicDeleteReq);
	
	/**
	 * 查询话题列表
	 * @param topicListReq
	 * @return
	 */
	public TopicListRsp queryTopicList(TopicListReq topicListReq);
	
	/**
	 * 查询话题详情
	 * @param topicDetailReq
	 * @return
	 */
	public TopicDetailRsp queryTopicDetail(TopicDetailReq topicDetailReq);
	
	/**
	 * 点赞
	 * @param topicDetailReq
	 * @return
	 */
	public BaseRspModel upTopic(TopicDetailReq topicDetailReq) ;
	
	/**
	 * 新增话题评论
	 * @param topicCommentReq
	 * @return
	 */
	public BaseRspModel addTopicComment(TopicCommentReq topicCommentReq);
	
	/**
	 * 查询话题评论列表
	 * @param topicCommentListReq
	 * @return
	 */
	public TopicCommentListRsp queryTopicCommentList(TopicCommentListReq topicCommentListReq);

	/**
	 * 查询用户评论列表
	 * @param userCommentListReq
	 * @return
	 */
	public UserCommentListRsp queryUserCommentList(UserCommentListReq userCommentListReq);

	/**小区不良信息上报*/
	public BaseRspModel reportTopic(ReportReq reportReq) ;
	/**
	 * 查询话题标签
	 * 
	 */
	public TopicTagListRsp getTopicTagList(TopicTagListReq req);

}
