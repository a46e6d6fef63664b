/*
 * Shows three guide images sized with the screen height, then sends the user on from a start
 * button. Verified owners go to the guest-code list; everyone else gets a dialog that either opens
 * verification or closes the guide, and every path finishes this screen.
 */
package com.fenvotra.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.fenvotra.util.BitmapUtil;

@TargetApi(14)
public class GuestCodeGuideActivity extends BaseActivity {

    private int deviceHeight;
    private ImageView firstIV;
    private ImageView secondIV;
    private ImageView thirdIV;
    /**
     * Sent as the "source" extra so VerificationActivity knows it was opened from this guide.
     */
    private final int OWNER_SOURCE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_code_guide);
        initViews();
        // Hiding the navigation bar needs API 14 or higher, which matches the TargetApi
        // annotation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            firstIV.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
    
    private void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height in pixels, passed to BitmapUtil.setPara for each of the three guide images.
        deviceHeight = dm.heightPixels;
        firstIV = (ImageView) findViewById(R.id.iv_first);
        secondIV = (ImageView) findViewById(R.id.iv_second);
        thirdIV = (ImageView) findViewById(R.id.iv_third);
        BitmapUtil.setPara(this, firstIV, R.drawable.bg_guest_code_guide_01, deviceHeight);
        BitmapUtil.setPara(this, secondIV, R.drawable.bg_guest_code_guide_02, deviceHeight);
        BitmapUtil.setPara(this, thirdIV, R.drawable.bg_guest_code_guide_03, deviceHeight);
        
    }

    public void onBeginToExClick(View view) {
        // Not an owner: both dialog buttons dismiss it and finish this screen, the positive one
        // first opening verification.
        if (!checkIsOwner()) {
            simpleDialog.setMessage(getResources().getString(R.string.just_for_verified_user));
            simpleDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();
                    // 认证
                    Intent intent = new Intent(GuestCodeGuideActivity.this, VerificationActivity.class);
                    intent.putExtra("source", OWNER_SOURCE);
                    startActivity(intent);
                    GuestCodeGuideActivity.this.finish();
                }
            });

            simpleDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();
                    GuestCodeGuideActivity.this.finish();
                }
            });

            simpleDialog.show();
        }

        else {
            // Owners go straight to the list and this guide closes.
            Intent intent = new Intent(this, GuestCodeListActivity.class);
            startActivity(intent);
            this.finish();
        }
    }
}
