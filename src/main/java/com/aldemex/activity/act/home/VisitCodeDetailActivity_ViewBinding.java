/*
 * Butter Knife binding for VisitCodeDetailActivity: the constructor looks up each bound view under
 * source by its id and writes it into the matching field of the activity, and unbind clears those
 * fields again. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type,
 * and the quoted field description goes into that message, so a layout lacking any of these ids
 * fails at bind time rather than later. The binding keeps the target until unbind, which may run
 * only once.
 */
package com.aldemex.activity.act.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
import com.aldemex.libvanke.view.RoundedImageView;

public class VisitCodeDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Held only so unbind can reach the activity; it is null after unbind, which is how a second
     * call is detected.
     */
    private VisitCodeDetailActivity target;

    @UiThread
    public VisitCodeDetailActivity_ViewBinding(VisitCodeDetailActivity target, View source)
    {
        this.target = target;

        // whole_ll becomes the view that the activity's getWholeView returns.
        target.mWholeLl = Utils.findRequiredViewAsType(source, R.id.whole_ll, "field 'mWholeLl'", LinearLayout.class);
        target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'mContentRl'", RelativeLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
        target.mTvInviteCodeUserName = Utils.findRequiredViewAsType(source, R.id.tvInviteCodeUserName, "field 'mTvInviteCodeUserName'", TextView.class);
        target.mTvVisitorName = Utils.findRequiredViewAsType(source, R.id.tvVisitorName, "field 'mTvVisitorName'", TextView.class);
        target.mTvInviteCodeHouseName = Utils.findRequiredViewAsType(source, R.id.tvInviteCodeHouseName, "field 'mTvInviteCodeHouseName'", TextView.class);
        target.mTvVisitCourse = Utils.findRequiredViewAsType(source, R.id.tvVisitCourse, "field 'mTvVisitCourse'", TextView.class);
        // The layout id tvVisitorsCount1 fills the field mTvVisitorsCount; the description string
        // names the field, not the id.
        target.mTvVisitorsCount = Utils.findRequiredViewAsType(source, R.id.tvVisitorsCount1, "field 'mTvVisitorsCount'", TextView.class);
        target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'mTvExpire'", TextView.class);
        target.mTvIsDrive = Utils.findRequiredViewAsType(source, R.id.tvIsDrive, "field 'mTvIsDrive'", TextView.class);
        target.mLlDoorPwd = Utils.findRequiredViewAsType(source, R.id.llDoorPwd, "field 'mLlDoorPwd'", LinearLayout.class);
        target.mTvDoorPwd = Utils.findRequiredViewAsType(source, R.id.tvDoorPwd, "field 'mTvDoorPwd'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
        target.mLlScreenshot = Utils.findRequiredViewAsType(source, R.id.llScreenshot, "field 'mLlScreenshot'", LinearLayout.class);
        target.mTvSavePic = Utils.findRequiredViewAsType(source, R.id.tvSavePic, "field 'mTvSavePic'", Button.class);
        target.mTvSharePic = Utils.findRequiredViewAsType(source, R.id.tvSharePic, "field 'mTvSharePic'", Button.class);
        target.mTvCameTime = Utils.findRequiredViewAsType(source, R.id.tvCameTime, "field 'mTvCameTime'", TextView.class);
        // The share card root that onShare and saveQrPicture capture as a bitmap.
        target.mNestedScrollViewOut = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewOut, "field 'mNestedScrollViewOut'", NestedScrollView.class);
        target.mRlScreenShotOut = Utils.findRequiredViewAsType(source, R.id.rlScreenShotOut, "field 'mRlScreenShotOut'", RelativeLayout.class);
        target.mCivIconOut = Utils.findRequiredViewAsType(source, R.id.civIconOut, "field 'mCivIconOut'", RoundedImageView.class);
        target.mTvShareOutTip = Utils.findRequiredViewAsType(source, R.id.tvShareOutTip, "field 'mTvShareOutTip'", TextView.class);
        target.mTvHouseNameOut = Utils.findRequiredViewAsType(source, R.id.tvHouseNameOut, "field 'mTvHouseNameOut'", TextView.class);
        target.mTvVisitCourseOut = Utils.findRequiredViewAsType(source, R.id.tvVisitCourseOut, "field 'mTvVisitCourseOut'", TextView.class);
        target.mIvQrCodeOut = Utils.findRequiredViewAsType(source, R.id.ivQrCodeOut, "field 'mIvQrCodeOut'", ImageView.class);
        target.mTvVisitorsCount1Out = Utils.findRequiredViewAsType(source, R.id.tvVisitorsCount1Out, "field 'mTvVisitorsCount1Out'", TextView.class);
        target.mTvIsDriveOut = Utils.findRequiredViewAsType(source, R.id.tvIsDriveOut, "field 'mTvIsDriveOut'", TextView.class);
        target.mTvDoorPwdOut = Utils.findRequiredViewAsType(source, R.id.tvDoorPwdOut, "field 'mTvDoorPwdOut'", TextView.class);
        target.mLlDoorPwdOut = Utils.findRequiredViewAsType(source, R.id.llDoorPwdOut, "field 'mLlDoorPwdOut'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        VisitCodeDetailActivity target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the guard above sees null on
        // any later call.
        this.target = null;

        // All 28 fields the constructor filled are set back to null, so the activity no longer
        // holds its views.
        target.mWholeLl = null;
        target.mContentRl = null;
        target.mIvCover = null;
        target.mTvInviteCodeUserName = null;
        target.mTvVisitorName = null;
        target.mTvInviteCodeHouseName = null;
        target.mTvVisitCourse = null;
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
        target.mTvVisitCourseOut = null;
        target.mIvQrCodeOut = null;
        target.mTvVisitorsCount1Out = null;
        target.mTvIsDriveOut = null;
        target.mTvDoorPwdOut = null;
        target.mLlDoorPwdOut = null;
    }
}
