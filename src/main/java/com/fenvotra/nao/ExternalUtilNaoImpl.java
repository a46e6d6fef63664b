/*
 * Sends email and SMS through the messagesend endpoints. Each request is turned into JSON by
 * JsonUtil.toJson and handed with its response class to the inherited postUrl, and the result is
 * returned with no checks or retries here.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.model.http.SendEmailRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.model.http.SendSMSRsp;
import com.fenvotra.util.JsonUtil;

public class ExternalUtilNaoImpl extends BaseNao implements ExternalUtilNao {

    @Override
    public SendEmailRsp sendEmail(SendEmailReq req) {
        return postUrl("http://service.example/uip/messagesend/emailSend.do",
                JsonUtil.toJson(req), SendEmailRsp.class);
    }

    @Override
    public SendSMSRsp sendSMS(SendSMSReq req) {
        return postUrl("http://service.example/uip/messagesend/smsSend.do",
                JsonUtil.toJson(req), SendSMSRsp.class);
    }

}
