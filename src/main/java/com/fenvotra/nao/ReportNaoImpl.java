/*
 * Implements ReportNao. Every method serializes req with JsonUtil.toJson, sends it through the
 * inherited postUrl to a fixed endpoint with the expected response class, and returns that result
 * without looking at it. There are no fields, so calls are independent; any ordering between
 * creating, scoring or querying a report is left to the callers and the remote service.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.AddVisitReq;
import com.fenvotra.model.http.AddVisitRsp;
import com.fenvotra.model.http.CreateReportReq;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.FindByCatalogCodesReq;
import com.fenvotra.model.http.FindByCatalogCodesRsp;
import com.fenvotra.model.http.ReportDetailReq;
import com.fenvotra.model.http.ReportDetailRsp;
import com.fenvotra.model.http.ReportListReq;
import com.fenvotra.model.http.ReportListRsp;
import com.fenvotra.model.http.ReportStateReq;
import com.fenvotra.model.http.ReportStateRsp;
import com.fenvotra.model.http.ScoreAlertReq;
import com.fenvotra.model.http.ScoreAlertRsp;
import com.fenvotra.model.http.ScoreReportReq;
import com.fenvotra.model.http.ScoreReportRsp;
import com.fenvotra.util.JsonUtil;

public class ReportNaoImpl extends BaseNao implements ReportNao {

    @Override
    public CreateReportRsp createReport(CreateReportReq req) {
        return postUrl("http://api.service.example/uip/vhome/report/createReport.do", JsonUtil.toJson(req), CreateReportRsp.class);
    }

    @Override
    public ScoreReportRsp scoreReport(ScoreReportReq req) {
        // scoreReport posts to an endpoint named orderScore, not scoreReport, so searching for the
        // method name alone will not find its remote path.
        return postUrl("http://api.service.example/uip/vhome/report/orderScore.do", JsonUtil.toJson(req), ScoreReportRsp.class);
    }

    @Override
    public ReportListRsp getReportList(ReportListReq req) {
        return postUrl("http://api.service.example/uip/vhome/report/queryReportList.do", JsonUtil.toJson(req), ReportListRsp.class);
    }

    @Override
    public ReportStateRsp getReportState(ReportStateReq req) {
        return postUrl("http://api.service.example/uip/vhome/report/findReportState.do", JsonUtil.toJson(req), ReportStateRsp.class);
    }

    @Override
    public AddVisitRsp addVisit(AddVisitReq req) {
        // addVisit and findByCatalogCodes post under the visit path, while the other six methods
        // use the report path.
        return postUrl("http://api.service.example/uip/vhome/visit/addVisit.do", JsonUtil.toJson(req), AddVisitRsp.class);
    }

    @Override
    public FindByCatalogCodesRsp findByCatalogCodes(FindByCatalogCodesReq req) {
        return postUrl("http://api.service.example/uip/vhome/visit/findByCatalogCodes.do", JsonUtil.toJson(req),
                FindByCatalogCodesRsp.class);
    }

    @Override
    public ReportDetailRsp findReportById(ReportDetailReq req) {
        // Which report comes back depends only on the fields of ReportDetailReq, since nothing is
        // added to the JSON between the request and postUrl.
        return postUrl("http://api.service.example/uip/vhome/report/findReportById.do", JsonUtil.toJson(req),
                ReportDetailRsp.class);
    }

    @Override
    public ScoreAlertRsp scoreAlert(ScoreAlertReq req) {
        return postUrl("http://api.service.example/uip/vhome/report/scoreAlert.do", JsonUtil.toJson(req),
                ScoreAlertRsp.class);
    }
}
