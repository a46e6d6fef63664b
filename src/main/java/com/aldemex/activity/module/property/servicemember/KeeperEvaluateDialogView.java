/*
 * Shows a full-size overlay that asks the user to rate their property keeper, then opens the web
 * evaluation page for the chosen rating. show adds a new instance to a root view, and the
 * constructor inflates the layout and looks up its views. Attaching to a window takes an RxManager
 * from the pool, then binds listeners, fills the keeper data and asks the server for the survey
 * status. That request needs the manager, so it can only run after attach, and detaching hands the
 * manager back to the pool. Background and later taps, and rating taps when keeper data is
 * present, all go through removeFromParent, which tells the remove callback.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.OnewoGateService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.EnterpriseNewHost;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.net.HttpResultNew;

/**
 * 弹框-管家评价
 */
public class KeeperEvaluateDialogView extends FrameLayout implements View.OnClickListener {

    /**
     * View references found once in initViews; bindListeners and fillData expect them to be set,
     * so initViews must run before either.
     */
    public ImageView headImg;
    public TextView nameTv;
    public TextView satisfiedTv1;
    public TextView satisfiedTv2;
    public TextView satisfiedTv3;
    public TextView percentTv;
    public TextView valueTv;
    public ImageView unsatisfiedIv;
    public ImageView normalIv;
    public ImageView satisfiedIv;
    public ViewGroup bgContainer;

    public TextView nextTimeTv;

    /**
     * The keeper shown in the dialog. It is set by the three-argument constructor after initViews
     * has run, and it is read on attach by fillData and on each rating tap to build the URL. While
     * it is null, rating taps do nothing.
     */
    public ServiceButlerResponse.KeeperData keeperData;

    public IPop.RemoveCallBack removeCallBack;

    /**
     * Taken from RxManagerPool in onAttachedToWindow and handed back in onDetachedFromWindow. It
     * is null until the first attach, which is why loadResearchStatus checks it.
     */
    public RxManager rxManager;
    /**
     * Holds the survey row and the pennant entry, and is kept so the network callbacks can reach
     * those children.
     */
    public View extraLayout;

    /**
     * 查询管家满意度调查状态，成功时显示调查入口
     */
    public final void loadResearchStatus() {
        // Before attach there is no manager, so the survey request is skipped.
        if(rxManager == null){
            return;
        }
        OnewoGateService apiService = HttpManager.getInstance().createService(OnewoGateService.class);
        // Both outcomes send the pennant entry to the same marketing page, and only success also
        // reveals the survey row.
        rxManager.subscribe(apiService.checkKeeperResearch(1), new RxSubscriber<HttpResultNew<Object>>() {
            @Override
            public void onSuccess(HttpResultNew<Object> result) {
                View researchLayout = extraLayout.findViewById(R.id.layout_research);
                researchLayout.setVisibility(VISIBLE);
                TextView item = researchLayout.findViewById(R.id.text_research);
                View eleFlagLayout = extraLayout.findViewById(R.id.layout_ele_flag);
                // If getCurrentMonth returns 3, the row reads 3月物业服务满意度调查，去填写.
                int currentMonth = TimeUtil.getCurrentMonth();
                item.setText(String.format("%d月物业服务满意度调查，去填写", currentMonth));
                researchLayout.setOnClickListener(v -> openEvaluation(v));
                eleFlagLayout.setOnClickListener(v -> openPennantLink(v));
            }

            @Override
            public void onFail(Throwable e) {
                extraLayout.findViewById(R.id.layout_ele_flag).setOnClickListener(v -> openPennant(v));
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            public final void openEvaluation(View v) {
                // The survey URL joins the configured enterprise host with a fixed path.
                RouteManager.routeTo(getContext(), HttpApiConfig.getHostUrl(EnterpriseNewHost.class) + "fe-event-pages/serviceEvaluation");
            }

            public final void openPennant(View v) {
                RouteManager.routeTo(getContext(), "https://enterprise.example/marketing-pages/pennant?from=index");
            }


            public final void openPennantLink(View v) {
                RouteManager.routeTo(getContext(), "https://enterprise.example/marketing-pages/pennant?from=index");
            }
        });
    }


    public KeeperEvaluateDialogView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Runs the one-argument constructor first, so the views exist before the data and callback are
     * stored. The data is drawn only later, on attach.
     */
    public KeeperEvaluateDialogView(@NonNull Context context, ServiceButlerResponse.KeeperData keeperData, IPop.RemoveCallBack callBack) {
        this(context);
        this.keeperData = keeperData;
        this.removeCallBack = callBack;
    }

    public static void closeDialog(KeeperEvaluateDialogView dialog) {
        dialog.removeFromParent();
    }

    public static void show(ViewGroup rootView, ServiceButlerResponse.KeeperData keeperData, IPop.RemoveCallBack callBack) {
        if (rootView == null) {
            return;
        }
        // Adding the view to a root that is in a window triggers onAttachedToWindow, and with it
        // all binding and loading. A null root shows nothing.
        rootView.addView(new KeeperEvaluateDialogView(rootView.getContext(), keeperData, callBack));
    }

    /**
     * 删除自己
     */
    public final void removeFromParent() {
        // After the first removal the parent is null, so repeated close clicks are harmless and
        // the popup owner hears of the removal once.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (removeCallBack != null) {
                removeCallBack.remove(PopupManager.getInstance());
            }
        }
    }

    /**
     * 根据满意度布局的id 返回满意度的分数
     *
     * @param id 满意度布局的id
     * @return 满意度分数
     */
    public final int scoreForViewId(int id) {
        // Maps the three text options to scores: satisfied_tv_1 gives 1, satisfied_tv_2 gives 3
        // and satisfied_tv_3 gives 5. The three image views that share this listener map the same
        // way. Every other id gives 0.
        int score;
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
            default:
                score = 0;
                break;
        }
        return score;
    }

    public final void initViews(Context context) {
        // Inflated without a parent, so the layout root's own layout params are dropped and the
        // FrameLayout default of matching this view's size applies once it is added.
        View rootView = LayoutInflater.from(context).inflate(R.layout.keeper_evaluate_dialog_layout, null, false);
        View extraLayout = rootView.findViewById(R.id.layout_extra);
        extraLayout.setVisibility(VISIBLE);
        addView(rootView);

        headImg = rootView.findViewById(R.id.head_img);
        nameTv = rootView.findViewById(R.id.name_tv);
        satisfiedTv1 = rootView.findViewById(R.id.satisfied_tv_1);
        satisfiedTv2 = rootView.findViewById(R.id.satisfied_tv_2);
        satisfiedTv3 = rootView.findViewById(R.id.satisfied_tv_3);
        percentTv = rootView.findViewById(R.id.percent_tv);
        valueTv = rootView.findViewById(R.id.value_tv);
        unsatisfiedIv = rootView.findViewById(R.id.unsatisfied_iv);
        normalIv = rootView.findViewById(R.id.normal_iv);
        satisfiedIv = rootView.findViewById(R.id.satisfied_iv);
        bgContainer = rootView.findViewById(R.id.bg);
        nextTimeTv = rootView.findViewById(R.id.next_time_tv);
        // The field is set only here, from a local that shadowed it, after the inflated layout is
        // added to this view.
        this.extraLayout = extraLayout;
    }

    /**
     * Runs on every attach. A view that is detached and attached again rebinds its listeners and
     * repeats the survey request with its new manager.
     */
    public void bindListeners() {

        // 弹出的背景区域，点击即可关闭，即相当于点了下次再说
        bgContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                closeDialog(KeeperEvaluateDialogView.this);

            }
        });

        // 下次再说
        nextTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(KeeperEvaluateDialogView.this);
            }
        });


        satisfiedTv1.setOnClickListener(this);
        satisfiedTv2.setOnClickListener(this);
        satisfiedTv3.setOnClickListener(this);

        unsatisfiedIv.setOnClickListener(this);
        // Each icon gets a pressed-state drawable that switches from the default image to the
        // selected one while it is touched.
        unsatisfiedIv.setImageDrawable(DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_displeasure_default, R.mipmap.icon_displeasure_select));
        normalIv.setOnClickListener(this);
        normalIv.setImageDrawable(DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_normal_default, R.mipmap.icon_normal_select));
        satisfiedIv.setOnClickListener(this);
        satisfiedIv.setImageDrawable(DrawableUtil.createPressedStateDrawable(getContext(), R.mipmap.icon_satisfaction_default, R.mipmap.icon_satisfaction_select));

        // 填充数据
        if (keeperData != null) {
            fillData(keeperData);
        }

        // 加载满意度调查入口
        loadResearchStatus();


    }

    public final void fillData(ServiceButlerResponse.KeeperData keeperData) {

        if (keeperData != null) {
            // The placeholder is chosen from the nickname, so an avatar that fails to load still
            // shows a default picked for that name.
            ImageLoaderProxy.getInstance().loadPlaceholder(keeperData.avatar, headImg, DefaultImageUtil.getDefaultImageRes(keeperData.nickname));
            nameTv.setText(keeperData.nickname);
            percentTv.setText(keeperData.percent);
            // The count is turned into text before setText receives it.
            valueTv.setText(String.valueOf(keeperData.count));

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The manager must be obtained before bindListeners, because loadResearchStatus, called at
        // the end of bindListeners, returns early without it.
        rxManager = RxManagerPool.getInstance().obtainManager();
        bindListeners();
    }

    @Override
    public void onClick(View v) {

        // 管家评价
        if (keeperData != null) {

            // For keeper id 42 tapped on normal_iv, the query ends with &id=42&scores=3.
            String wholeUrl = HttpApiConfig.getWebHost() + "sunshine/housekeeper_evaluation/v2?hideTopBar=1&onSubmit=close";
            wholeUrl += "&id=" + keeperData.id;
            wholeUrl += "&scores=" + scoreForViewId(v.getId());

            RouteDispatch.getInstance().openRouteLegacy(v.getContext(), wholeUrl);
            // Closing after routing also fires the remove callback, and then an analytics event
            // with fixed codes is logged.
            removeFromParent();
            UmengManager.logEventWithFullCode(v.getContext(), 10, 1, 1);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxManagerPool.getInstance().recycleManager(rxManager);
    }
}
