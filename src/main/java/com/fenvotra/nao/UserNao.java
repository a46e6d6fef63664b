/*
 * Declares the account and personal-data operations the app asks of the backend. These cover
 * verification and invite codes, login, registration and deregistration, and profile and password
 * changes. They also cover account checks, owner lookup, messages, points and labels, door-opening
 * logs, feedback and fetching a 3DES key. Each method maps one request model to one response
 * model, and the calls that only report an outcome return BaseRspModel. Nothing in the interface
 * links calls together or fixes their order.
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

/**
 * UserNaoImpl fulfils each of these methods with a single POST of the JSON-serialized request.
 * Adding a method here means adding a matching endpoint literal there.
 */
public interface UserNao {
	/**
	 * 获取验证码
	 * @param vp  请求model
	 * @return
	 */
	public BaseRspModel getVeriCode(VeriCodeReq vp);
	
	public LoginRsp getLoginInfo(LoginReq req);
	
	/**
	 * Registration and the three profile-editing calls each have their own request and response
	 * pair. A field added to one of these models does not reach the others.
	 */
	public RegisterRsp getRegisterInfo(RegisterReq req);
	public ModifyUserRsp getModifyUserInfo(ModifyUserReq req);
	public SupplementUserRsp getSupplementUserInfo(SupplementUserReq req);
	public ModifyPasswordRsp getModifyPasswordInfo(ModifyPasswordReq req);
	
	public ValidateUserRsp getValidateUserInfo(ValidateUserReq req);
	
	public DeregisterUserRsp getDeregisterUserInfo(DeregisterUserReq req);
	
	/**
	 * In the implementation, personal statistics are fetched from a statistics path group rather
	 * than the user group, although the method is declared on this user contract.
	 */
	public UserCenterStatisticRsp getUserCenterStatistic(UserCenterStatisticReq req);
	
	public FeedBackRsp getFeedBackInfo(FeedBackReq req);
	
	/**
	 * checkAccountInfo and checkRegisterCode return their own response types rather than
	 * BaseRspModel. Callers read the outcome of each check from those models.
	 */
	public CheckAccountRsp checkAccountInfo(CheckAccountReq req);
	
	//验证邀请码真实性
	public RegisterCodeRsp checkRegisterCode(RegisterCodeReq req);
	
	public QueryOwnerInfoRsp queryOwnerInfo(QueryOwnerInfoReq req);
	
	//获取、重新获取验证码
	public GetInviteCodeRsp getInviteCode(GetInviteCodeReq req) ;
	
	//查询消息列表
	public MessageListRsp findMsgByType(MessageListReq req);
	
	//查询消息集合
	public MessageIntegrationRsp findMsgIntegration(MessageIntegrationReq req);
	
	//消息已读
	public BaseRspModel readMessage(MessageReadReq req);
	
	//查询积分详情
	public QueryScoreDetailRsp queryScoreDetail(QueryScoreDetailReq req);
	//查询标签积分详情
	public QueryUserScoreLabelRsp queryUserScoreLabel(QueryUserScoreLabelReq req);
	//查询用户标签
	public QueryUserLabelRsp queryUserLabel(QueryUserLabelReq req);
	//保存用户标签
	public BaseRspModel saveUserLabel(SaveUserLabelReq req);
	//记录开门日志
	public BaseRspModel addOpenDoorLog(AddOpenDoorLogReq req);
	//获取3des秘钥
	public Get3DesKeyRsp get3DesKey(Get3DesKeyReq req);
	//查询个人反馈建议
	public QueryFeedBackRsp queryFeedBack(QueryFeedbackReq req);
}
