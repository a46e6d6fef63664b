/*
 * Contract for report and visit remote calls: creating, scoring, listing and looking up reports,
 * reading report state, score alerts, adding visits and finding items by catalog codes.
 * ReportNaoImpl gives each method one endpoint, and the interface itself sets no call order.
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

public interface ReportNao {
    public CreateReportRsp createReport(CreateReportReq req);

    public ScoreReportRsp scoreReport(ScoreReportReq req);
    
    public ReportListRsp getReportList(ReportListReq req);
    
    public ReportStateRsp getReportState(ReportStateReq req);
    
    /**
     * addVisit and findByCatalogCodes are grouped with the report calls here, though their
     * implementations post under a visit path rather than the report path.
     */
    public AddVisitRsp addVisit(AddVisitReq req);
    
    public FindByCatalogCodesRsp findByCatalogCodes(FindByCatalogCodesReq req);
    
    public ReportDetailRsp findReportById(ReportDetailReq req);
    
    public ScoreAlertRsp scoreAlert(ScoreAlertReq req);
}
