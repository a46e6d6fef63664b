/*
 * Opens from a ReportBean passed as the "item" extra and asks for that report's full details.
 * toNextActivity takes the fetched report and toNextActivityWithOriginData takes the bean that
 * came in. Both choose the repair or complaint detail screen by business type, start it and close
 * this screen.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.FindReportDetailSource;
import com.fenvotra.handler.PushReportQueryHandler;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ReportDetailReq;

public class PushReportQueryActivity extends BaseActivity {
	private PushReportQueryHandler myHandler;
	private final String BUSINESS_TYPE_REPAIR = "1";
	private ReportBean bean;
	private String reportId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_report_query);
		myHandler = new PushReportQueryHandler(this);
		// The intent must carry extras with an "item" ReportBean, or this line throws.
		bean = (ReportBean) getIntent().getExtras().get("item");
		reportId = bean.getReportId();
		queryReportData(reportId);
	}

	private void queryReportData(String reportId) {
		loadingDialog.showDialog();
		ReportDetailReq reportDetailReq = new ReportDetailReq(bean.getReportId());
		FenvotraApp.Instance().dispatch(
				new FindReportDetailSource(myHandler, reportDetailReq, 0));
	}

	public void toNextActivity(ReportBean item) {
		loadingDialog.closeDialog();
		Intent intent;
		// Business type "1" opens the repair screen and any other value opens the complaint
		// screen; a null type throws.
		if (item.getBusinessType().equals(BUSINESS_TYPE_REPAIR)) {
			intent = new Intent(this, RepairDetailActivity.class);
		} else {
			intent = new Intent(this, ComplainDetailActivity.class);
		}
		// The detail screen gets "source" set to "push" together with the report.
		intent.putExtra("source", "push");
		intent.putExtra("item", item);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back from the detail screen skips
		// it.
		finish();
	}

	public void toNextActivityWithOriginData() {
		loadingDialog.closeDialog();
		Intent intent;
		if (bean.getBusinessType().equals(BUSINESS_TYPE_REPAIR)) {
			intent = new Intent(this, RepairDetailActivity.class);
		} else {
			intent = new Intent(this, ComplainDetailActivity.class);
		}
		intent.putExtra("source", "push");
		intent.putExtra("item", bean);
		startActivity(intent);
		finish();
	}

}
