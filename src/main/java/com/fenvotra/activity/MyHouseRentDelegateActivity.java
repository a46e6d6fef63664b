/*
 * Lets the user pick one of three rental-delegation options shown as radio images. Tapping a row
 * maps its view id to a way constant. refreshDelegateWay stores it in the static mDelegateWay and
 * swaps the three images so only the chosen one shows as selected. onCreate resets the static
 * choice to steward without redrawing, so the images first appear as the layout defines them.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aldemex.activity.R;

public class MyHouseRentDelegateActivity extends BaseActivity {

    private static final int DELEGATE_WAY_STEWARD = 0;
    private static final int DELEGATE_WAY_AGENT = 1;
    private static final int DELEGATE_WAY_PUBLIC = 2;
    /**
     * Static and public, so the last choice stays readable after this screen closes, until the
     * next onCreate resets it.
     */
    public static int mDelegateWay = DELEGATE_WAY_STEWARD;

    private ImageView mRadioSteward = null;
    private ImageView mRadioAgent = null;
    private ImageView mRadioPublic = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhouse_rent_delegate);

        initView();
        initData();
    }

    private void initView(){
        mRadioSteward = (ImageView)findViewById(R.id.iv_radio_steward);
        mRadioAgent = (ImageView)findViewById(R.id.iv_radio_agent);
        mRadioPublic = (ImageView)findViewById(R.id.iv_radio_public);
    }

    /**
     * The id is stored even when it matches no constant; in that case none of the images change.
     */
    private void refreshDelegateWay(int wayId) {
        mDelegateWay = wayId;
        if (wayId == DELEGATE_WAY_STEWARD) {
            mRadioSteward.setImageResource(R.drawable.bg_btn_radio_slected);
            mRadioAgent.setImageResource(R.drawable.bg_btn_radio_normal);
            mRadioPublic.setImageResource(R.drawable.bg_btn_radio_normal);
            

        } else if (wayId == DELEGATE_WAY_AGENT) {
            mRadioSteward.setImageResource(R.drawable.bg_btn_radio_normal);
            mRadioAgent.setImageResource(R.drawable.bg_btn_radio_slected);
            mRadioPublic.setImageResource(R.drawable.bg_btn_radio_normal);

        } else if (wayId == DELEGATE_WAY_PUBLIC) {
            mRadioSteward.setImageResource(R.drawable.bg_btn_radio_normal);
            mRadioAgent.setImageResource(R.drawable.bg_btn_radio_normal);
            mRadioPublic.setImageResource(R.drawable.bg_btn_radio_slected);
        }
    }

    private void initData(){
        // Resets any choice left from an earlier instance, because the field is static.
        mDelegateWay = DELEGATE_WAY_STEWARD;

    }

    /**
     * Maps the tapped row's view id to a delegation way; ids other than the three rows are
     * ignored.
     */
    public void onClickDelegateRadio(View view) {
        int id = view.getId();
        if (id == R.id.rl_steward) {
            refreshDelegateWay(DELEGATE_WAY_STEWARD);
        } else if (id == R.id.rl_agent) {
            refreshDelegateWay(DELEGATE_WAY_AGENT);
        } else if (id == R.id.rl_public) {
            refreshDelegateWay(DELEGATE_WAY_PUBLIC);
        }
    }

    public void onBackClick(View v) {
        finish();

    }


}
