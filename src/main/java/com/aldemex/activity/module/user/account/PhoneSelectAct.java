/*
 * Lets the user pick one of several phone numbers tied to a house, then continue registration with
 * that number. startAct refuses to open without a house name and a non-empty list, and
 * getBundleExtras finishes the screen if the extras fail the same test. The list has a header
 * holding the hint and a footer holding the next button. selectedIndex starts at the first number
 * and is shared by the row binder, the click listener and the next button.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;

public class PhoneSelectAct extends BaseCoordinatorLayoutActivity {

    public TextView hintView;
    public RecyclerView recyclerView;
    public Button nextButton;

    public String houseName;
    public ArrayList<String> phoneList;
    public int selectedIndex;

    public QuickAdapter<String> adapter;

    /**
     * A null or empty house name, or a null or empty list, returns false.
     */
    public static boolean isValidInput(String houseName, ArrayList<String> phoneList) {
        if (StrUtil.isEmpty(houseName)) return false;
        return !(phoneList == null || phoneList.size() == 0);
    }

    public static void startAct(Context context, String houseName, ArrayList<String> phoneList) {
        if (context == null || !isValidInput(houseName, phoneList)) return;
        Intent intent = new Intent(context, PhoneSelectAct.class);
        intent.putExtra("house_name", houseName);
        intent.putStringArrayListExtra("phone_list", phoneList);
        context.startActivity(intent);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing house name becomes an empty string, which then fails validation.
        houseName = extras.getString("house_name", "");
        phoneList = extras.getStringArrayList("phone_list");
        if (!isValidInput(houseName, phoneList)) finish();
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_phone_select;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_phone_select_title);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        selectedIndex = 0;

        recyclerView = (RecyclerView) ActUtil.findViewInActivity(this, R.id.recycler_view);

        View headerView = LayoutInflater.from(this).inflate(R.layout.act_phone_select_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.act_phone_select_footer, null);

        hintView = (TextView) ActUtil.findViewInView(headerView, R.id.hintTextView);
        nextButton = (Button) ActUtil.findViewInView(footerView, R.id.nextButton);

        adapter = new QuickAdapter<String>(R.layout.act_phone_select_item, phoneList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                // Adapter positions count the header, so its count is subtracted before comparing
                // with selectedIndex. Example: with one header, the row at adapter position 3 is
                // data index 2.
                int position = helper.getAdapterPosition() - adapter.getHeaderLayoutCount();

                helper.setText(R.id.phoneTextView, StrUtil.formatPhone(item));

                ImageView imageView = helper.getView(R.id.status_iv);
                imageView.setImageResource(selectedIndex == position ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing. A change redraws every
                // row, so both the old and the new mark update.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    PhoneSelectAct.this.adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands RegisterAct the selected number, the register title and a hint naming the
                // house, with 2 as the second argument.
                RegisterAct.startWithHintAndPhone(PhoneSelectAct.this, 2, getString(R.string.qr_register_title), "你已进入" + houseName, phoneList.get(selectedIndex));
            }
        });
    }
}
