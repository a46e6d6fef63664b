/*
 * Lets a user pick one of an invitee's mobile numbers from a list and continue registration with
 * it. start packs the invitee into the intent, and initViewsAndEvents reads it back. It then
 * builds an adapter over the invitee's mobiles with an inflated header and footer, and tracks the
 * chosen row in selectedIndex. Row binding draws a selected or unselected icon by comparing the
 * row with selectedIndex, row clicks change it, and the footer's button passes the chosen number
 * to RegisterAct.start.
 */
package com.aldemex.activity.act.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.http.response.GetInviteRegDetailResponse;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;

@NBSInstrumented
public class PhoneSelectAct extends BaseActivity {
    RecyclerView recyclerView;
    TextView headerHintView;
    Button nextButton;

    BaseMemberAdapter<String> adapter;
    GetInviteRegDetailResponse.Result invitee;
    /**
     * Set to 0 in initViewsAndEvents, so the first mobile stays chosen until the user taps another
     * row.
     */
    private int selectedIndex;

    public static void start(Context context, GetInviteRegDetailResponse.Result invitee) {
        Intent intent = new Intent(context, PhoneSelectAct.class);
        // Stored under invitee_info, the same key that initViewsAndEvents reads back with
        // getSerializableExtra.
        intent.putExtra("invitee_info", invitee);
        context.startActivity(intent);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.act_phone_select_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_phone_select;
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs the invitee_info extra that start puts in; without it invitee is null and building
        // the adapter below fails on getMobiles.
        invitee = (GetInviteRegDetailResponse.Result) getIntent().getSerializableExtra("invitee_info");
        selectedIndex = 0;
        recyclerView = (RecyclerView) ViewUtils.findView(this, R.id.recycler_view);
        // Header and footer are inflated with no parent and handed to the adapter later, so their
        // child views are looked up directly in the inflated views.
        View header1 = LayoutInflater.from(this).inflate(R.layout.act_phone_select_header, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.act_phone_select_footer, null);
        headerHintView = (TextView) ViewUtils.findChildView(header1, R.id.hintTextView);
        nextButton = (Button) ViewUtils.findChildView(footer, R.id.nextButton);


        adapter = new BaseMemberAdapter<String>(R.layout.act_phone_select_item, invitee.getMobiles()) {
            @Override
            protected void a(c_2 viewHolder, String item) {
                // The row's position in the invitee's mobile list is taken as viewHolder.e() minus
                // adapter.m() and compared with selectedIndex to choose the icon.
                int index = viewHolder.e() - adapter.m();

                viewHolder.a(R.id.phoneTextView, StrUtil.formatPhone(item));
                ((ImageView) viewHolder.d(R.id.statusImageView))
                        .setImageResource(selectedIndex == index ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };
        adapter.a(new b_2.b_3() {
            @Override
            public void a(b_2 quickAdapter, View view, int position) {
                // Only a change of row updates selectedIndex and calls adapter.d(); tapping the
                // row already chosen does nothing.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    adapter.d();
                }
            }
        });
        adapter.b(header1);
        adapter.c(footer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passes 2, the title, a hint built from the house name, and the chosen mobile; an
                // empty mobile list makes get(selectedIndex) throw.
                RegisterAct.start(PhoneSelectAct.this, 2, getString(R.string.qr_register_title), "你已进入" + invitee.getHouse_name(), invitee.getMobiles().get(selectedIndex));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
