/*
 * Binds the 31 views of VisitCodeDetailActivity by id in one pass when constructed, and nulls each
 * of them in unbind. The views form two groups. The first holds the cover, visitor, house, reason,
 * count, expiry, drive and door-password labels, the QR image and the save and share buttons. The
 * second group's names mostly end in Out, together with the nestedScrollViewOut and
 * rlScreenShotOut containers. Both groups come from the same source view, so the layout must carry
 * every id. Construct it on the UI thread after inflation, and call unbind once.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class VisitCodeDetailActivity_ViewBinding implements Unbinder {
    private VisitCodeDetailActivity target;

    @UiThread
    public VisitCodeDetailActivity_ViewBinding(VisitCodeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view has another
        // class; the quoted field name only labels that error.
        target.mWholeLl = Utils.findRequiredViewAsType(source, R.id.whole_ll, "field 'mWholeLl'", LinearLayout.class);
        target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'mContentRl'", RelativeLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
        target.mTvInviteCodeUserName = Utils.findRequiredViewAsType(source, R.id.tvInviteCodeUserName, "field 'mTvInviteCodeUserName'", TextView.class);
        target.mTvVisitorName = Utils.findRequiredViewAsType(source, R.id.tvVisitorName, "field 'mTvVisitorName'", TextView.class);
        target.mTvInviteCodeHouseName = Utils.findRequiredViewAsType(source, R.id.tvInviteCodeHouseName, "field 'mTvInviteCodeHouseName'", TextView.class);
        target.mDetailReasonTv = Utils.findRequiredViewAsType(source, R.id.detail_reason_tv, "field 'mDetailReasonTv'", TextView.class);
        // The id tvVisitorsCount1 fills the field mTvVisitorsCount, because the id alone decides
        // which view is found.
        target.mTvVisitorsCount = Utils.findRequiredViewAsType(source, R.id.tvVisitorsCount1, "field 'mTvVisitorsCount'", TextView.class);
        target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'mTvExpire'", TextView.class);
        target.mTvIsDrive = Utils.findRequiredViewAsType(source, R.id.tvIsDrive, "field 'mTvIsDrive'", TextView.class);
        target.mLlDoorPwd = Utils.findRequiredViewAsType(source, R.id.llDoorPwd, "field 'mLlDoorPwd'", LinearLayout.class);
        target.mTvDoorPwd = Utils.findRequiredViewAsType(source, R.id.tvDoorPwd, "field 'mTvDoorPwd'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
        target.mLlScreenshot = Utils.findRequiredViewAsType(source, R.id.llScreenshot, "field 'mLlScreenshot'", LinearLayout.class);
        // tvSavePic and tvSharePic are looked up as Button, so a layout that declares them as
        // plain TextView makes this cast throw.
        target.mTvSavePic = Utils.findRequiredViewAsType(source, R.id.tvSavePic, "field 'mTvSavePic'", Button.class);
        target.mTvSharePic = Utils.findRequiredViewAsType(source, R.id.tvSharePic, "field 'mTvSharePic'", Button.class);
        target.mTvCameTime = Utils.findRequiredViewAsType(source, R.id.tvCameTime, "field 'mTvCameTime'", TextView.class);
        // From here on the views belong mostly to the Out group.
        target.mNestedScrollViewOut = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewOut, "field 'mNestedScrollViewOut'", NestedScrollView.class);
        target.mRlScreenShotOut = Utils.findRequiredViewAsType(source, R.id.rlScreenShotOut, "field 'mRlScreenShotOut'", RelativeLayout.class);
        target.mCivIconOut = Utils.findRequiredViewAsType(source, R.id.civIconOut, "field 'mCivIconOut'", ImageView.class);
        target.mTvShareOutTip = Utils.findRequiredViewAsType(source, R.id.tvShareOutTip, "field 'mTvShareOutTip'", TextView.class);
        target.mTvHouseNameOut = Utils.findRequiredViewAsType(source, R.id.tvHouseNameOut, "field 'mTvHouseNameOut'", TextView.class);
        // These three ids have no Out suffix and differ from their field names; for example,
        // mLimitDate is read from date_tv.
        target.mShareCarLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_driver_ll, "field 'mShareCarLinearLayout'", LinearLayout.class);
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
        target.mLimitDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mLimitDate'", TextView.class);
        target.mIvQrCodeOut = Utils.findRequiredViewAsType(source, R.id.ivQrCodeOut, "field 'mIvQrCodeOut'", ImageView.class);
        target.mTvVisitorsCount1Out = Utils.findRequiredViewAsType(source, R.id.tvVisitorsCount1Out, "field 'mTvVisitorsCount1Out'", TextView.class);
        target.mTvIsDriveOut = Utils.findRequiredViewAsType(source, R.id.tvIsDriveOut, "field 'mTvIsDriveOut'", TextView.class);
        target.mTvDoorPwdOut = Utils.findRequiredViewAsType(source, R.id.tvDoorPwdOut, "field 'mTvDoorPwdOut'", TextView.class);
        target.mLlDoorPwdOut = Utils.findRequiredViewAsType(source, R.id.llDoorPwdOut, "field 'mLlDoorPwdOut'", LinearLayout.class);
        // Bound last, but the order has no effect, since each lookup stands on its own.
        target.mDriveLinearLayout = Utils.findRequiredViewAsType(source, R.id.is_drive_ll, "field 'mDriveLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitCodeDetailActivity target = this.target;
        // A repeated unbind throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 31 fields set in the constructor are cleared below in the same order, so a view
        // added to the binding must be added to both lists.
        target.mWholeLl = null;
        target.mContentRl = null;
        target.mIvCover = null;
        target.mTvInviteCodeUserName = null;
        target.mTvVisitorName = null;
        target.mTvInviteCodeHouseName = null;
        target.mDetailReasonTv = null;
        target.mTvVisitorsCount = null;
        target.mTvExpire = null;
        target.mTvIsDrive = null;
        target.mLlDoorPwd = null;
        target.mTvDoorPwd = null;
        target.mIvQrCode = null;
        target.mLlScreenshot = null;
        target.mTvSavePic = null;
        target.mTvSharePic = null;
        target.mTvCameTime = null;
        target.mNestedScrollViewOut = null;
        target.mRlScreenShotOut = null;
        target.mCivIconOut = null;
        target.mTvShareOutTip = null;
        target.mTvHouseNameOut = null;
        target.mShareCarLinearLayout = null;
        target.mReasonTv = null;
        target.mLimitDate = null;
        target.mIvQrCodeOut = null;
        target.mTvVisitorsCount1Out = null;
        target.mTvIsDriveOut = null;
        target.mTvDoorPwdOut = null;
        target.mLlDoorPwdOut = null;
        target.mDriveLinearLayout = null;
    }
}
