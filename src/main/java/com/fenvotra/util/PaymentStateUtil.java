package com.fenvotra.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Payment states sent to the server and shown on the result screen. Alipay answers with
 * "resultStatus={code};memo={..};result={..}": 9000 paid, 8000 still being processed, 6001
 * cancelled by the user, 6002 network error, anything else failed. The confirm screen records
 * leaving before paying as state 8.
 */
public class PaymentStateUtil {

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;
	public static final int PROCESSING = 4;
	public static final int NETWORK_ERROR = 5;
	public static final int LEFT = 8;

	private static final Pattern STATUS = Pattern.compile("resultStatus=\\{(\\d+)\\}");

	public static int getState(String result) {
		if (result == null) {
			return FAILED;
		}
		Matcher m = STATUS.matcher(result);
		if (!m.find()) {
			return FAILED;
		}
		String code = m.group(1);
		if ("9000".equals(code)) {
			return SUCCESS;
		} else if ("8000".equals(code)) {
			return PROCESSING;
		} else if ("6001".equals(code)) {
			return CANCELLED;
		} else if ("6002".equals(code)) {
			return NETWORK_ERROR;
		}
		return FAILED;
	}

	public static String getStateInfo(int state) {
		switch (state) {
		case SUCCESS:
			return "支付成功";
		case PROCESSING:
			return "支付处理中";
		case CANCELLED:
			return "支付已取消";
		case NETWORK_ERROR:
			return "网络连接出错";
		case LEFT:
			return "支付未完成";
		default:
			return "支付失败";
		}
	}

	/** Pay type "1" Alipay, "2" UnionPay, "3" Tenpay. */
	public static String getPayStyle(String payType) {
		if ("1".equals(payType)) {
			return "支付宝";
		} else if ("2".equals(payType)) {
			return "银联";
		} else if ("3".equals(payType)) {
			return "财付通";
		}
		return "";
	}
}
