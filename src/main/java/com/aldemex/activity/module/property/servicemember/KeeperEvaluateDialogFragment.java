package com.aldemex.activity.module.property.servicemember;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.libvanke.base.BaseDialogFragment;

/**
 * A full-screen dialog that shows a housekeeper's avatar, name, percentage and count, taken from
 * the serialized KeeperData in the data argument. Each of the three text choices and three icons
 * builds a web evaluation URL from the keeper id and the score given by scoreForId. It then opens
 * that URL, dismisses the dialog and logs an event. Tapping the background or the "next time" text
 * only dismisses it.
 */
public class KeeperEvaluateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView nameText;
    public ImageView headImage;
    public TextView satisfiedText1, satisfiedText2, satisfiedText3;
    public TextView percentText, valueText;
    public ImageView unsatisfiedImage, normalImage, satisfiedImage;
    public IPop.RemoveCallBack removeCallback;
    public ViewGroup backgroundLayout;
    public TextView nextTimeText;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.keeper_evaluate_dialog_layout;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    //满意
    public final int scoreForId(int id) {
        // Maps satisfied_tv_1 and unsatisfied_iv to 1, satisfied_tv_2 and normal_iv to 3, and
        // satisfied_tv_3 and satisfied_iv to 5. Any other id gives 0.
        int score = 0;
        switch (id) {
            case R.id.satisfied_tv_1:
            case R.id.unsatisfied_iv:
                score = 1;
                break;
            case R.id.satisfied_tv_2:
            case R.id.normal_iv:
                score = 3;
                break;
            case R.id.satisfied_tv_3:
            case R.id.satisfied_iv:
                score = 5;
                break;
        }
        return score;
    }

    @Override
    public void initViewsAndEvents() {
        View root = this.getView();
        // With no root view, the method returns before any views are found or listeners set.
        if (root == null) {
            return;
        }
        headImage = (ImageView) root.findViewById(R.id.head_img);
        nameText = (TextView) root.findViewById(R.id.name_tv);
        satisfiedText1 = (TextView) root.findViewById(R.id.satisfied_tv_1);
        satisfiedText2 = (TextView) root.findViewById(R.id.satisfied_tv_2);
        satisfiedText3 = (TextView) root.findViewById(R.id.satisfied_tv_3);
        percentText = (TextView) root.findViewById(R.id.percent_tv);
        valueText = (TextView) root.findViewById(R.id.value_tv);
        unsatisfiedImage = (ImageView) root.findViewById(R.id.unsatisfied_iv);
        normalImage = (ImageView) root.findViewById(R.id.normal_iv);
        satisfiedImage = (ImageView) root.findViewById(R.id.satisfied_iv);
        backgroundLayout = (ViewGroup) root.findViewById(R.id.bg);
        nextTimeText = (TextView) root.findViewById(R.id.next_time_tv);

        if (getArguments() != null) {
            removeCallback = (IPop.RemoveCallBack) getArguments().getSerializable("listener");
        }
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        nextTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        satisfiedText1.setOnClickListener(this);
        satisfiedText2.setOnClickListener(this);
        satisfiedText3.setOnClickListener(this);
        unsatisfiedImage.setOnClickListener(this);
        // Each icon gets a drawable built from its default image and its selected image.
        unsatisfiedImage.setImageDrawable(
                DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_displeasure_default, R.mipmap.icon_displeasure_select));

        normalImage.setOnClickListener(this);
        normalImage.setImageDrawable(
                DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_normal_default, R.mipmap.icon_normal_select));

        satisfiedImage.setOnClickListener(this);
        satisfiedImage.setImageDrawable(
                DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_satisfaction_default, R.mipmap.icon_satisfaction_select));
        // getArguments is read here without a null check, so the arguments bundle must be set
        // before the fragment is shown.
        ServiceButlerResponse.KeeperData keeperData = (ServiceButlerResponse.KeeperData) getArguments().getSerializable("data");
        if (keeperData != null) {
            bindKeeperData(keeperData);
        }
    }

    /**
     * count goes through String.valueOf because TextView.setText(int) would treat the number as a
     * string resource id.
     */
    public final void bindKeeperData(ServiceButlerResponse.KeeperData data) {
        if (data == null) return;
        ImageLoaderProxy.getInstance().loadPlaceholder(data.avatar, headImage, DefaultImageUtil.getDefaultImageRes(data.nickname));
        nameText.setText(data.nickname);
        percentText.setText(data.percent);
        valueText.setText(String.valueOf(data.count));

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The back key can cancel the dialog, but touching outside cannot. Since the window
            // fills the screen, outside taps land on the background layout, whose listener
            // dismisses the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the DialogFragment creates its dialog, or it
        // has no effect.
        setStyle(BaseDialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing when the data argument is missing.
        ServiceButlerResponse.KeeperData keeperData = (ServiceButlerResponse.KeeperData) getArguments().getSerializable("data");
        if (keeperData != null) {
            String url = HttpApiConfig.getWebHost() + "sunshine/housekeeper_evaluation/v2?hideTopBar=1&onSubmit=close";
            String keeperId = "&id=" + keeperData.id;
            String scores = "&scores=" + scoreForId(v.getId());
            // For example, keeper id 5 and a tap on satisfied_iv add &id=5&scores=5 to the base
            // evaluation URL.
            String evaluateUrl = url + keeperId + scores;
            RouteDispatch.getInstance().openRouteLegacy(v.getContext(), evaluateUrl);
            // The dialog is dismissed only after the route call, using the clicked view's context.
            dismiss();
            UmengManager.logEventWithFullCode(v.getContext(), 10, 1, 1);
        }
    }
}
