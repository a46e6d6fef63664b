/*
 * Shows several butler conversations as one private chat. It gets the target ids from ImModel and
 * sends one history request per conversation, then merges the replies into a single list. A
 * per-load map collects each conversation's reply. Once every conversation has replied, a collect
 * method picks messages by largest message id and drops those whose proxy extra names other
 * parties. It also records a per-conversation cursor, the last message id for local history and
 * the sent time for remote history, which the next load starts from. Mentions are turned off and
 * no initial message is given for an empty chat.
 */
package com.aldemex.activity.module.im.factory;

import com.aldemex.activity.R;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.rc.message.EmotionMessage;
import com.aldemex.activity.module.im.message.IMMsgUtil;
import com.aldemex.activity.module.im.message.TaskMsg;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.IConversationView;
import io.rong.imkit.fragment.IHistoryMessageResultCallback;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小管家私信会话类
 */
public class ButlerConversationStrategy extends PrivateConversationStrategy {

	/**
	 * 每一个小管家会话中的最久远的消息id，记录此id是为了下一次获取历史消息时使用
	 */
	private Map<ConversationInfo, Integer> oldestMessageIds = new HashMap<>();
	/**
	 * Filled by the request callbacks of the current load, keyed by conversation; its size tells
	 * when every conversation has replied.
	 */
	private Map<ConversationInfo, List<Message>> historyMessages;
	/**
	 * True if any conversation returned a non-empty list; passed as the first argument of
	 * onResult.
	 */
	private boolean hasHistory = false;

	/**
	 * 每一个小管家会话中最早时间，记录此datetime是为了下一次获取远端消息的时候使用
	 */
	private Map<ConversationInfo, Long> oldestDateTimes = new HashMap<>();
	private Map<ConversationInfo, List<Message>> remoteMessages;
	private boolean hasRemote = false;

	ButlerConversationStrategy(IConversationView fragment) {
		super(fragment);
	}

	@Override
	public String getRealTargetId() {
		return ImModel.getInstance().getRealButlerId();
	}

	@Override
	public String getCurrentTargetId() {
		return ImModel.getInstance().getCurrentButlerId();
	}

	@Override
	public String getInputEditTextHint() {
		return getContext().getString(R.string.butler_im_edit_text_hint);
	}

	/**
	 * 会话类型相同且目标id属于任一小管家会话时，视为同一会话
	 */
	@Override
	public boolean sameConversation(Conversation.ConversationType conversationType, String currentTargetId) {
		boolean result;

		// A different conversation type is never the same conversation, whatever the target id.
		if (!mConversationFragment.getConversationType().equals(conversationType)) {
			result = false;
		} else {
			result = false;
			for (ConversationInfo info : getConversationInfos()) {
				if (info.getTargetId().equals(currentTargetId)) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	private boolean isTargetInConversations(String targetId) {
		boolean result = false;

		for (ConversationInfo info : getConversationInfos()) {
			if (info.getTargetId().equals(targetId)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * This list drives the request loops, the visibility checks and sameConversation.
	 */
	private List<ConversationInfo> getConversationInfos() {
		List<ConversationInfo> infos = ImModel.getInstance().getConversationInfos();
		// A null list from ImModel becomes empty, so the loops do nothing and the loaders report no messages.
		return infos == null ? new ArrayList<ConversationInfo>() : infos;
	}

	/**
	 * Messages without a proxy extra, or with an empty sender or receiver, are always shown.
	 * Others are shown only when one side is the current user and the other side is one of the
	 * butler targets.
	 */
	private boolean isVisibleMessage(Message message) {
		String myId = ImModel.getInstance().getImId();
		MessageContent content = message.getContent();
		IMMsgUtil.ProxyMsgExtra proxyMsgExtra = null;

		if (content instanceof TextMessage) {
			// Only these five content types have their extra read; any other type keeps a null
			// extra and is shown.
			proxyMsgExtra = JsonUtil.fromJson(((TextMessage) content).getExtra(), IMMsgUtil.ProxyMsgExtra.class);
		} else if (content instanceof VoiceMessage) {
			proxyMsgExtra = JsonUtil.fromJson(((VoiceMessage) content).getExtra(), IMMsgUtil.ProxyMsgExtra.class);
		} else if (content instanceof ImageMessage) {
			proxyMsgExtra = JsonUtil.fromJson(((ImageMessage) content).getExtra(), IMMsgUtil.ProxyMsgExtra.class);
		} else if (content instanceof TaskMsg) {
			proxyMsgExtra = JsonUtil.fromJson(((TaskMsg) content).getExtra(), IMMsgUtil.ProxyMsgExtra.class);
		} else if (content instanceof EmotionMessage) {
			proxyMsgExtra = JsonUtil.fromJson(((EmotionMessage) content).getExtra(), IMMsgUtil.ProxyMsgExtra.class);
		}

		return (proxyMsgExtra == null ||
		        StrUtil.isEmpty(proxyMsgExtra.fromUserId) ||
		        StrUtil.isEmpty(proxyMsgExtra.toUserId)) ||
		       (proxyMsgExtra.fromUserId.equals(myId) && isTargetInConversations(proxyMsgExtra.toUserId)) ||
		       (proxyMsgExtra.toUserId.equals(myId) && isTargetInConversations(proxyMsgExtra.fromUserId));
	}

	/**
	 * 按照时间顺序来挑出正确的消息，实际就是混合所有的消息列表
	 */
	private List<Message> collectHistoryMessages() {
		List<Message> mixMessages = new ArrayList<>();//To store final mixed message.
		Message oldestMessage;
		ConversationInfo oldestConversationInfo;

		// Each pass takes one message, so the loop runs at most once per collected message.
		do {
			oldestMessage = null;
			oldestConversationInfo = null;
			for (ConversationInfo conversationInfo : historyMessages.keySet()) {
				//遍历所有会话列表，取每个会话列表中的第一条消息，从中选出消息id最大的一条
				List<Message> thisMessages = historyMessages.get(conversationInfo);
				if (thisMessages != null && thisMessages.size() > 0) {
					Message thisOldest = thisMessages.get(0);

					// The first element of each list is its candidate, and the largest message id
					// wins; on a tie the conversation seen first keeps the pick.
					if (thisOldest != null && (oldestMessage == null || oldestMessage.getMessageId() < thisOldest.getMessageId())) {
						oldestConversationInfo = conversationInfo;
						oldestMessage = thisOldest;
					}
				}
			}

			//check the obtained message.
			if (oldestMessage != null) {
				if (isVisibleMessage(oldestMessage)) {
					mixMessages.add(oldestMessage);
				}
				// The picked message is removed from its list, so the next pass compares that
				// list's next element; the lists must be mutable.
				historyMessages.get(oldestConversationInfo).remove(oldestMessage);
				// This cursor ends as the id of the last message taken from that conversation,
				// which getOldestMessageId passes to the next local request.
				oldestMessageIds.put(oldestConversationInfo, oldestMessage.getMessageId());
			}

			//Stop once the chosen conversation's message list is empty.
		} while (oldestConversationInfo != null &&
		         historyMessages.get(oldestConversationInfo) != null &&
		         historyMessages.get(oldestConversationInfo).size() != 0);

		return mixMessages;
	}

	private List<Message> collectRemoteMessages() {
		List<Message> mixMessages = new ArrayList<>();//To store final mixed message.
		Message latestMessage;
		ConversationInfo latestConversationInfo;

		do {
			latestMessage = null;
			latestConversationInfo = null;
			for (ConversationInfo conversationInfo : remoteMessages.keySet()) {
				//遍历所有会话列表，取每个会话列表中的最后一条消息，从中选出消息id最大的一条
				List<Message> thisMessages = remoteMessages.get(conversationInfo);
				if (thisMessages != null && thisMessages.size() > 0) {
					// For remote replies the last element is the candidate.
					Message thisOldest = thisMessages.get(thisMessages.size() - 1);

					if (thisOldest != null && (latestMessage == null || latestMessage.getMessageId() < thisOldest.getMessageId())) {
						latestConversationInfo = conversationInfo;
						latestMessage = thisOldest;
					}
				}
			}

			//check the obtained message.
			if (latestMessage != null) {
				if (isVisibleMessage(latestMessage)) {
					// Inserting at the front reverses the pick order: picks of 9 and then 7 give
					// [7, 9].
					mixMessages.add(0, latestMessage);
				}
				remoteMessages.get(latestConversationInfo).remove(latestMessage);
				// This cursor ends as the sent time of the last message taken from that
				// conversation; it is the start time of the next remote request.
				oldestDateTimes.put(latestConversationInfo, latestMessage.getSentTime());
			}

			//Stop once the chosen conversation's message list is empty.
		} while (latestConversationInfo != null &&
		         remoteMessages.get(latestConversationInfo) != null &&
		         remoteMessages.get(latestConversationInfo).size() != 0);

		return mixMessages;
	}

	@Override
	protected int getOldestMessageId(ConversationInfo conversationInfo) {
		int result;

		Integer integer = oldestMessageIds.get(conversationInfo);
		if (integer == null) {
			// A conversation with no cursor yet gets -1, which is stored so later reads find it.
			result = -1;
			oldestMessageIds.put(conversationInfo, result);
		} else {
			result = integer;
		}

		return result;
	}

	/**
	 * 重写此方法的目的就是要拉取多个会话的消息，实现按时间顺序展示
	 */
	@Override
	public void loadHistoryMessage(int count, final IHistoryMessageResultCallback<List<Message>> callback) {
		// Both the map and the flag are reset at the start of each load, so replies from one load
		// are merged only with each other.
		historyMessages = new HashMap<>();
		hasHistory = false;
		final List<ConversationInfo> infos = getConversationInfos();
		// With no conversations there are no requests, so the callback gets false and an empty
		// list at once.
		if (infos.isEmpty()) {
			if (callback != null) {
				callback.onResult(false, new ArrayList<Message>());
			}
			return;
		}

		for (final ConversationInfo info : infos) {
			RongIMClient.getInstance()
			            .getHistoryMessages(info.getConversationType(), info.getTargetId(),
			                                getOldestMessageId(info), count, new RongIMClient.ResultCallback() {
						@Override
						public void onSuccess(Object o) {
							handleHistory((List<Message>) o);
						}

						public void handleHistory(List<Message> result) {
							historyMessages.put(info, result);

							if (result != null && !result.isEmpty()) {
								hasHistory = true;
							}

							// The merge runs only once every conversation has stored a reply, null
							// or not; the list must therefore hold distinct conversations.
							if (historyMessages.size() == infos.size()) {
								List<Message> mixMessages = collectHistoryMessages();//Prepare mixed messages.

								if (callback != null) {
									callback.onResult(hasHistory, mixMessages);
								}
							}
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							// Each failing request calls onError. Its conversation then never
							// stores a reply, so onResult is not called for this load.
							if (callback != null) {
								callback.onError();
							}
						}
					});
		}
	}

	@Override
	public long getOldestDateTime(ConversationInfo conversationInfo) {
		long result;

		Long time = oldestDateTimes.get(conversationInfo);
		if (time == null) {
			// A conversation with no remote cursor yet starts at 0, which is stored for later
			// reads.
			result = 0;
			oldestDateTimes.put(conversationInfo, result);
		} else {
			result = time;
		}

		return result;
	}

	@Override
	public void loadRemoteHistoryMessages(int count, final IHistoryMessageResultCallback<List<Message>> callback) {

		// Same reset-then-fan-out flow as loadHistoryMessage, but with remote requests and
		// sent-time cursors.
		remoteMessages = new HashMap<>();
		hasRemote = false;
		final List<ConversationInfo> infos = getConversationInfos();
		if (infos.isEmpty()) {
			if (callback != null) {
				callback.onResult(false, new ArrayList<Message>());
			}
			return;
		}

		for (final ConversationInfo info : infos) {
			RongIMClient.getInstance()
			            .getRemoteHistoryMessages(info.getConversationType(), info.getTargetId(),
			                                      getOldestDateTime(info), count, new RongIMClient.ResultCallback() {
						@Override
						public void onSuccess(Object o) {
							handleRemote((List<Message>) o);
						}

						public void handleRemote(List<Message> result) {
							remoteMessages.put(info, result);

							if (result != null && !result.isEmpty()) {
								hasRemote = true;
							}

							// Same completion rule as the local load: the merge waits for a reply
							// from every conversation.
							if (remoteMessages.size() == infos.size()) {
								List<Message> mixMessages = collectRemoteMessages();//Prepare mixed messages.

								if (callback != null) {
									callback.onResult(hasRemote, mixMessages);
								}
							}
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							if (callback != null) {
								callback.onError();
							}
						}
					});

		}
	}

	@Override
	public boolean enabledMention() {
		// 关闭小管家@功能
		return false;
	}

	@Override
	public MessageContent getInitMessageForEmptyMessage() {
		// No initial message is supplied when the conversation has no messages.
		return null;
	}
}
