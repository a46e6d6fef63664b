/*
 * Shows one invoice title company as read-only text. The company arrives as a serialized extra
 * under company_info. initViewsAndEvents finds the six text views, and then fillViews copies the
 * name, code, address, phone, bank and bank account into them. Pull-to-refresh is turned off
 * because nothing here is reloaded.
 */
package com.aldemex.activity.module.user.invoice;

import android.os.Bundle;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.response.ReceiptCompanyInforResponse;

public class ReceiptCompanyDetailActivity extends BaseCoordinatorLayoutActivity {
    /**
     * Starts as an empty instance so the field is non-null before the extras arrive. The inner
     * class needs an outer response object to be created.
     */
    public ReceiptCompanyInforResponse.ReceiptCompanyInfor companyInfo = new ReceiptCompanyInforResponse().new ReceiptCompanyInfor();
    public TextView nameView;
    public TextView accountView;
    public TextView addressView;
    public TextView phoneView;
    public TextView bankNameView;
    public TextView bankAccountView;

    public final void fillViews() {
        // getSerializable returns null when company_info is absent, and in that case the views are
        // left blank.
        if (companyInfo != null) {
            nameView.setText(companyInfo.custcreName);
            accountView.setText(companyInfo.custcreCode);
            addressView.setText(companyInfo.custcreAddress);
            phoneView.setText(companyInfo.custcrePhone);
            bankNameView.setText(companyInfo.custcreBank);
            bankAccountView.setText(companyInfo.custcreBankAccount);
        }
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        companyInfo = (ReceiptCompanyInforResponse.ReceiptCompanyInfor) extras.getSerializable("company_info");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_receipt_company_info;
    }

    @Override
    public CharSequence getTopTitle() {
        return "企业发票抬头";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setRefreshLayoutEnable(false);

        nameView = findViewById(R.id.name_tv);
        accountView = findViewById(R.id.account_tv);
        addressView = findViewById(R.id.address_tv);
        phoneView = findViewById(R.id.phone_tv);
        bankNameView = findViewById(R.id.bank_name_tv);
        bankAccountView = findViewById(R.id.bank_account_tv);

        // This must run after the findViewById calls above, because fillViews writes into those
        // fields.
        fillViews();
    }

}
