/*
 * Lets the user pick one prepayment scheme from a list the caller passes in, and returns the
 * choice as an activity result. initList reads the serialized scheme list from the "data" extra
 * and shows each scheme's code, id and name in a list row. When the list is missing or empty, it
 * only shows a toast. Tapping a row puts schemeId, schemeName and cust_code into the result intent
 * with RESULT_OK and finishes the screen.
 */
package com.aldemex.activity.act.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.http.response.GetServicePaymentSchemeResponse;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

@NBSInstrumented
public class ServiceChooseSchemeAct extends BaseActivity2 implements AdapterView.OnItemClickListener, TraceFieldInterface {
      private ListView                                                  schemeList;
      /**
       * Created only when the intent carries at least one scheme; otherwise it stays null and the
       * list has no adapter.
       */
      QuickAdapter<GetServicePaymentSchemeResponse.Result.Data> schemeAdapter;
      @Override
      public CharSequence getTitleText() {
            return "预交费方案";
      }
      @Override
      protected int getLayoutId() {
            return R.layout.act_service_choose_scheme;
      }
      @Override
      protected void initViewsAndEvents() {
            initList();
      }
      private void initList() {
            schemeList = (ListView) findViewById(R.id.list_view);
            schemeList.setOnItemClickListener(this);

            GetServicePaymentSchemeResponse.Result result = (GetServicePaymentSchemeResponse.Result) getIntent().getSerializableExtra("data");
            // A null result, null data or empty list all take the toast branch.
            if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                  // The rows reuse a bill-record layout: the scheme code goes into the time view,
                  // the id into the expense view and the name into the status view.
                  schemeAdapter = new QuickAdapter<GetServicePaymentSchemeResponse.Result.Data>(this, R.layout.item_service_month_property_record, result.getData()) {
                        @Override
                        protected void convert(ViewHolder helper, GetServicePaymentSchemeResponse.Result.Data item, int position) {
                              helper.setText(R.id.tvBillTime, item.getSchemeCode());
                              helper.setText(R.id.tvBillExpense, item.getSchemeId());
                              helper.setText(R.id.tvBillStatus,item.getSchemeName());
                        }
                  };
                  schemeList.setAdapter(schemeAdapter);
            } else {
                  showToast("预付费方案为空");
            }
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              NBSEventTraceEngine.onItemClickEnter(view, position, this);
              // The row position indexes the adapter's copy of the list passed in.
              GetServicePaymentSchemeResponse.Result.Data data = schemeAdapter.getItem(position);
              Intent intent = new Intent();
              intent.putExtra("schemeId",data.getSchemeId());
              intent.putExtra("schemeName",data.getSchemeName());
              intent.putExtra("cust_code",data.getCust_code());
              // The result is set before finish so that the caller's onActivityResult receives
              // these three extras.
              setResult(Activity.RESULT_OK,intent);
              finish();
              NBSEventTraceEngine.onItemClickExit();
      }

    /**
     * This override and the four lifecycle methods after it only report activity state to the
     * tracing agent around the base class calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(
                this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(
                this.getClass().getName());
        super.onStop();
    }
}
