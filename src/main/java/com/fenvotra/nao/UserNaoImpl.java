/*
 * Implements UserNao over HTTP through BaseNao's postUrl. Every method turns its request into JSON
 * with JsonUtil.toJson, posts it to one hard-coded endpoint and has postUrl map the reply onto the
 * named response class. The class keeps no fields, so calls share no state here and this code puts
 * no order on them. Failure handling, timeouts and what a caller gets on a bad reply are left to
 * postUrl.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.AddOpenDoorLogReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CheckAccountReq;
import com.fenvotra.model.http.CheckAccountRsp;
import com.fenvotra.model.http.DeregisterUserReq;
import com.fenvotra.model.http.DeregisterUserRsp;
import com.fenvotra.model.http.FeedBackReq;
import com.fenvotra.model.http.FeedBackRsp;
import com.fenvotra.model.http.Get3DesKeyReq;
import com.fenvotra.model.http.Get3DesKeyRsp;
import com.fenvotra.model.http.GetInviteCodeReq;
import com.fenvotra.model.http.GetInviteCodeRsp;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.model.http.MessageIntegrationReq;
import com.fenvotra.model.http.MessageIntegrationRsp;
import com.fenvotra.model.http.MessageListReq;
import com.fenvotra.model.http.MessageListRsp;
import com.fenvotra.model.http.MessageReadReq;
import com.fenvotra.model.http.ModifyPasswordReq;
import com.fenvotra.model.http.ModifyPasswordRsp;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.model.http.QueryFeedBackRsp;
import com.fenvotra.model.http.QueryFeedbackReq;
import com.fenvotra.model.http.QueryOwnerInfoReq;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.model.http.QueryScoreDetailReq;
import com.fenvotra.model.http.QueryScoreDetailRsp;
import com.fenvotra.model.http.QueryUserLabelReq;
import com.fenvotra.model.http.QueryUserLabelRsp;
import com.fenvotra.model.http.QueryUserScoreLabelReq;
import com.fenvotra.model.http.QueryUserScoreLabelRsp;
import com.fenvotra.model.http.RegisterCodeReq;
import com.fenvotra.model.http.RegisterCodeRsp;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.model.http.SaveUserLabelReq;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.model.http.UserCenterStatisticReq;
import com.fenvotra.model.http.UserCenterStatisticRsp;
import com.fenvotra.model.http.ValidateUserReq;
import com.fenvotra.model.http.ValidateUserRsp;
import com.fenvotra.model.http.VeriCodeReq;
import com.fenvotra.util.JsonUtil;

/**
 * The endpoints fall into several path groups: user, statistics, system, code, message, score and
 * door-opening. Each URL is a complete literal, so a host change must be made in every method one
 * by one.
 */
public class UserNaoImpl extends BaseNao implements UserNao {

	@Override
	public BaseRspModel getVeriCode(VeriCodeReq vp) {
		return postUrl("http://api.neighborhood.example/uip/news.do?method=test", JsonUtil.toJson(vp), BaseRspModel.class);
	}

	@Override
	public LoginRsp getLoginInfo(LoginReq req) {
		// The whole LoginReq is serialized into the request body, and the reply is read as
		// LoginRsp.
		return postUrl("http://api.neighborhood.example/uip/vhome/user/login.do", JsonUtil.toJson(req), LoginRsp.class);
	}

	@Override
	public RegisterRsp getRegisterInfo(RegisterReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/registerUser.do", JsonUtil.toJson(req), RegisterRsp.class);
	}

	@Override
	public ModifyUserRsp getModifyUserInfo(ModifyUserReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/modifyUser.do", JsonUtil.toJson(req), ModifyUserRsp.class);
	}

	@Override
	public SupplementUserRsp getSupplementUserInfo(SupplementUserReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/supplementUser.do", JsonUtil.toJson(req), SupplementUserRsp.class);
	}

	@Override
	public ModifyPasswordRsp getModifyPasswordInfo(ModifyPasswordReq req) {
		// Password changes go through their own endpoint and response type, separate from the
		// modifyUser call above.
		return postUrl("http://api.neighborhood.example/uip/vhome/user/modifyPassword.do", JsonUtil.toJson(req), ModifyPasswordRsp.class);
	}

	@Override
	public ValidateUserRsp getValidateUserInfo(ValidateUserReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/validateUser.do", JsonUtil.toJson(req), ValidateUserRsp.class);
	}

	@Override
	public DeregisterUserRsp getDeregisterUserInfo(DeregisterUserReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/deregisterUser.do", JsonUtil.toJson(req), DeregisterUserRsp.class);
	}

	@Override
	public UserCenterStatisticRsp getUserCenterStatistic(UserCenterStatisticReq req) {
		// Personal statistics use the statistics path group rather than the user group, even
		// though the method lives in this user client.
		return postUrl("http://api.neighborhood.example/uip/vhome/statics/personalStatics.do", JsonUtil.toJson(req), UserCenterStatisticRsp.class);
	}

	@Override
	public FeedBackRsp getFeedBackInfo(FeedBackReq req) {
		// Submitting feedback and queryFeedBack further down both use the system path group, but
		// they have separate endpoints and response types.
		return postUrl("http://api.neighborhood.example/uip/vhome/system/feedback.do", JsonUtil.toJson(req), FeedBackRsp.class);
	}
	
	@Override
	public CheckAccountRsp checkAccountInfo(CheckAccountReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/checkAccount.do",JsonUtil.toJson(req),CheckAccountRsp.class);
	}

	@Override
	public RegisterCodeRsp checkRegisterCode(RegisterCodeReq req) {
		// Invite-code checking and get3DesKey share the code path group rather than the user
		// group.
		return postUrl("http://api.neighborhood.example/uip/code/checkInvitationCode.do",JsonUtil.toJson(req),RegisterCodeRsp.class);
	}

	@Override
	public QueryOwnerInfoRsp queryOwnerInfo(QueryOwnerInfoReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/user/queryOwnerInfo.do",JsonUtil.toJson(req),QueryOwnerInfoRsp.class);
	}

	@Override
	public GetInviteCodeRsp getInviteCode(GetInviteCodeReq req) {
		// getInviteCode has its own endpoint in the user group, distinct from the one getVeriCode
		// posts to, so the two methods do not share a URL.
		return postUrl("http://api.neighborhood.example/uip/vhome/user/sendSmsForCode.do",JsonUtil.toJson(req),GetInviteCodeRsp.class);
	}

	@Override
	public MessageListRsp findMsgByType(MessageListReq req) {
		// The three message calls share the message path group. readMessage is the only one of
		// them that returns just BaseRspModel.
		return postUrl("http://api.neighborhood.example/uip/vhome/msg/findMsgByType.do",JsonUtil.toJson(req),MessageListRsp.class);
	}
	
	@Override
	public MessageIntegrationRsp findMsgIntegration(MessageIntegrationReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/msg/findMsgIntegration.do",JsonUtil.toJson(req),MessageIntegrationRsp.class);
	}

	@Override
	public BaseRspModel readMessage(MessageReadReq req) {
		return postUrl("http://api.neighborhood.example/uip/vhome/msg/readMsg.do",JsonUtil.toJson(req),BaseRspModel.class);
	}

	//查询积分详情
	@Override
	public QueryScoreDetailRsp queryScoreDetail(QueryScoreDetailReq req){
		// Score details come from the score-rule endpoint. The three label calls that follow use
		// the same score path group.
		return postUrl("http://api.neighborhood.example/uip/vhome/score/findScoreRule.do",JsonUtil.toJson(req),QueryScoreDetailRsp.class);
	}
	//查询标签积分详情
	@Override
	public QueryUserScoreLabelRsp queryUserScoreLabel(QueryUserScoreLabelReq req){
		return postUrl("http://api.neighborhood.example/uip/vhome/score/findScoreLabelInfo.do",JsonUtil.toJson(req),QueryUserScoreLabelRsp.class);
	}
	//查询用户标签
	@Override
	public QueryUserLabelRsp queryUserLabel(QueryUserLabelReq req){
		return postUrl("http://api.neighborhood.example/uip/vhome/score/findUserLabel.do",JsonUtil.toJson(req),QueryUserLabelRsp.class);
	}
	//保存用户标签
	@Override
	public BaseRspModel saveUserLabel(SaveUserLabelReq req){
		// Saving labels returns only BaseRspModel, so no label data comes back from this call.
		return postUrl("http://api.neighborhood.example/uip/vhome/score/saveUserLabel.do",JsonUtil.toJson(req),BaseRspModel.class);
	}

	@Override
	public BaseRspModel addOpenDoorLog(AddOpenDoorLogReq req) {
		// Door-opening logs have their own path group, and the call returns only BaseRspModel.
		return postUrl("http://api.neighborhood.example/uip/vhome/opendoor/addOpendoorLog.do",JsonUtil.toJson(req),BaseRspModel.class);
	}

	//获取3des秘钥
	@Override
	public Get3DesKeyRsp get3DesKey(Get3DesKeyReq req){
		// The reply is parsed as Get3DesKeyRsp. This class does not store the key, so callers must
		// keep it themselves if they need it again.
		return postUrl("http://api.neighborhood.example/uip/code/get3DesKey.do",JsonUtil.toJson(req),Get3DesKeyRsp.class);
	}
	//查询个人反馈建议
	@Override
	public QueryFeedBackRsp queryFeedBack(QueryFeedbackReq req){
		return postUrl("http://api.neighborhood.example/uip/vhome/system/queryFeedback.do",JsonUtil.toJson(req),QueryFeedBackRsp.class);
	}
}
