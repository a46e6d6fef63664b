/*
 * Declares email and SMS sending as calls whose results come back as typed response objects.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.model.http.SendEmailRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.model.http.SendSMSRsp;

public interface ExternalUtilNao {

    public SendEmailRsp sendEmail(SendEmailReq req);
    
    public SendSMSRsp sendSMS(SendSMSReq req);

}
