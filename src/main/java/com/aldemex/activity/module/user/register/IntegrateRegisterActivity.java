/*
 * Runs a multi-page registration questionnaire. Card data is fetched from the server, and each
 * card is shown as a RegisterCardFragment page in a ViewPager. The toolbar's right menu text acts
 * as a next button on every page and becomes submit on the last page. Fragments write answers into
 * shared WidgetBean objects and call onInputChanged, which refreshes the button for the 1-based
 * currentPage. Submitting gathers every page's beans and uploads any image answers. It then posts
 * one JSON body of answers together with the project and main house codes, and on success opens
 * the finish dialog and closes this screen.
 */
package com.aldemex.activity.module.user.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.response.RegisterCardResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IntegrateRegisterActivity extends BaseToolbarActivity implements RegisterCardFragment.OnRegisterListener, ViewPager.OnPageChangeListener {
    public ViewPager viewPager;

    public RegisterFragmentAdapter adapter;

    /**
     * The 1-based number of the visible page (position + 1), set in onPageSelected. It starts at 1
     * to match the first page, so onInputChanged can refresh the button before any swipe.
     */
    public int currentPage = 1;

    /**
     * A null or empty list returns early, so the pager never gets an adapter and the menu label is
     * never set.
     */
    private void showRegisterCards(List<RegisterCardResponse.RegisterCardData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // Each card is replaced by the result of its init() before it reaches the adapter.
        List<RegisterCardResponse.RegisterCardData> init = new ArrayList<>();

        for (RegisterCardResponse.RegisterCardData data : list) {
            init.add(data.init());
        }

        adapter.setCards(init);
        viewPager.setAdapter(adapter);
        // Keeps all other pages alive beside the current one, because collectWidgetBeans and
        // isAllCardsValid look up each page's fragment. For example, 4 cards give a limit of 3.
        // ViewPager raises a limit below 1 to 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        // The first page shows 1 of count, or the submit label when there is only one card.
        updateNextButton(1);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_integrate_register;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.view_pager);
        adapter = new RegisterFragmentAdapter(getSupportFragmentManager());

        mRightMenuTv.setVisibility(View.VISIBLE);
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.selector_common_primary_text));
        mRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page a tap submits. Otherwise it smooth-scrolls one page ahead, and
                // onPageSelected then relabels the button for the new page.
                int current = viewPager.getCurrentItem();
                if (current == adapter.getCount() - 1) {
                    submitAnswers();
                    return;
                }
                current++;
                viewPager.setCurrentItem(current, true);
                // checkPage decides for the page just entered: the keyboard is hidden only when
                // that page has no text widget.
                hideKeyboard(checkPage(current));
            }
        });

        viewPager.addOnPageChangeListener(this);

        loadData();
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public void onInputChanged() {
        updateNextButton(currentPage);
    }

    /**
     * Does nothing when no card fragment yields any widget, so an empty list never reaches
     * combineItemBeans.
     */
    private void submitAnswers() {
        List<RegisterCardResponse.WidgetBean> widgets = collectWidgetBeans();

        if (widgets == null || widgets.isEmpty()) {
            return;
        }

        // combineItemBeans emits one list of ItemBeans, each built from a widget id and its final
        // answer string. Each ItemBean becomes one key/value pair in the answers object.
        Observable submitStrObs = combineItemBeans(widgets).map(new Function<List<RegisterCardResponse.ItemBean>, String>() {
            @Override
            public String apply(List<RegisterCardResponse.ItemBean> itemBlocks) {
                JSONCreateHelper json = JSONCreateHelper.create();
                for (RegisterCardResponse.ItemBean item : itemBlocks) {
                    json.put(item.key, item.value);
                }

                // A fresh outer object wraps the answers with the current project code and the
                // main house code from ZZEContext.
                return JSONCreateHelper.create().put("project_code", ZZEContext.getInstance().getProjectCode())
                        .put("house_code", ZZEContext.getInstance().getMainHouse().code)
                        .put("answers", json.getJsonObject())
                        .toJsonObjectString();
            }
        });

        // Turns the JSON string into a request body and posts it. Because of combineItemBeans,
        // this runs on the io scheduler.
        submitStrObs = submitStrObs.flatMap(new Function<String, Observable<HttpResultNew>>() {
            @Override
            public Observable<HttpResultNew> apply(String s) {
                //执行最终提交
                return HttpManager.getInstance().createService(UserApiService.class).submitQuestions(HttpUtil.stringToJsonBody(s));
            }
        });

        mRxManager.add(submitStrObs, new RxSubscriber<HttpResultNew>(this) {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew model) {
                // Asks UserModel to refresh the house list before leaving, since a successful
                // registration is posted against the main house.
                UserModel userModel = UserModel.getInstance();
                userModel.refreshHousesAsync(true);

                //显示确定自定义Dialog
                readyGo(IntegrateRegisterFinishDialogActivity.class);
                //最后关闭当前Activity；失败时留在本页，所填答案可再提交
                finish();
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /**
     * Called once from initViewsAndEvents. A failed request leaves the pager empty.
     */
    private void loadData() {
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);

        //获取问题答案列表
        mRxManager.add(apiService.getRegQuestions(), new RxSubscriber<HttpResultNew<List<RegisterCardResponse.RegisterCardData>>>(this) {
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<RegisterCardResponse.RegisterCardData>> model) {
                showRegisterCards(model.getData());
            }
        });
    }

    /**
     * While cards exist, back steps one page to the left. On the first page it asks for
     * confirmation only if some widget already has content. With no cards it falls through to the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        int currentItem = viewPager.getCurrentItem();
        if (adapter.getCount() > 0) {
            if (currentItem > 0) {
                viewPager.setCurrentItem(currentItem - 1, true);
            } else {
                if (hasAnyInput()) {
                    showExitConfirm();
                } else {
                    finish();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirm() {
        DialogUtil.showConfirmDialog(this, "提醒", "返回后所填写的数据将会被清空\n确认返回", new DialogUtil.Callback() {
            @Override
            public void onConfirm(String name) {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * @return true when every card has its required inputs filled
     */
    public final boolean isAllCardsValid() {
        // Returns false at the first page whose fragment fails checkEnable. Pages whose fragment
        // is not found fail the instanceof test and are skipped, and zero cards give true.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = CommonUtil.findPagerFragment(getSupportFragmentManager(), viewPager, i);
            if (fragment instanceof RegisterCardFragment && !((RegisterCardFragment) fragment).checkEnable()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Scans every widget of every question on the card, not only the selected question. It returns
     * false as soon as a text widget (type 1) appears, and true only if at least one widget exists
     * and none is text. For example, a card holding only an image widget gives true, and a card
     * with no widgets gives false.
     */
    public final boolean checkPage(int page) {
        RegisterCardResponse.RegisterCardData data = (RegisterCardResponse.RegisterCardData) adapter.getCards().get(page);
        boolean result = false;
        if (data != null) {
            if (!data.questions.isEmpty() && data.questions.size() != 0) {
                for (RegisterCardResponse.QuestionsBean bean : data.questions) {
                    for (RegisterCardResponse.WidgetBean widget : bean.widgets) {
                        if (widget.widget_type == 1) {
                            return false;
                        }
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * True when at least one collected widget has non-empty content. TextUtils.isEmpty only checks
     * null and length, so an answer made only of spaces still counts as input.
     */
    public final boolean hasAnyInput() {
        List<RegisterCardResponse.WidgetBean> widgets = collectWidgetBeans();

        if (widgets == null || widgets.isEmpty()) {
            return false;
        }

        boolean hasAnyValue = false;
        for (RegisterCardResponse.WidgetBean widget : widgets) {
            if (TextUtils.isEmpty(widget.content)) {
                continue;
            }
            hasAnyValue = true;
        }

        return hasAnyValue;
    }

    /**
     * Concatenates each page's beans in page order. They are the same objects the fragments write
     * into, so content reflects the current edits. Never returns null.
     */
    public final List<RegisterCardResponse.WidgetBean> collectWidgetBeans() {
        List<RegisterCardResponse.WidgetBean> widgets = new ArrayList<>();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = CommonUtil.findPagerFragment(getSupportFragmentManager(), viewPager, i);
            if (fragment instanceof RegisterCardFragment) {
                widgets.addAll(((RegisterCardFragment) fragment).getWidgetBeans());
            }
        }
        return widgets;
    }

    public final void hideKeyboard(boolean toHide) {
        if (toHide) {
            AppUtils.hideSoftInput(IntegrateRegisterActivity.this);
        }
    }

    /**
     * page is 1-based. When it equals count, the label becomes submit and is enabled only if every
     * card is valid. Otherwise the label shows page/count and is always enabled. For example, page
     * 2 of 5 shows 2/5, and page 5 of 5 shows submit.
     */
    public final void updateNextButton(int page) {
        int count = adapter.getCount();

        if (page == count) {
            mRightMenuTv.setText("提交");
            setMenuEnable(isAllCardsValid());
        } else {
            mRightMenuTv.setText("下一步" + page + "/" + count);
            setMenuEnable(true);
        }
    }

    /**
     * Wraps one widget so that its answer is resolved, possibly by an upload, and then paired with
     * the widget id as an ItemBean.
     */
    public final Observable<RegisterCardResponse.ItemBean> createItemObservable(final RegisterCardResponse.WidgetBean widgetBean) {
        return Observable.just(widgetBean)
                .flatMap(new Function<RegisterCardResponse.WidgetBean, Observable<String>>() {
                    @Override
                    public Observable<String> apply(RegisterCardResponse.WidgetBean widgetBean) throws Exception {
                        return uploadImageIfNeeded(widgetBean);
                    }
                }).map(new Function<String, RegisterCardResponse.ItemBean>() {
                    @Override
                    public RegisterCardResponse.ItemBean apply(String s) throws Exception {
                        return new RegisterCardResponse.ItemBean(widgetBean.id, s);
                    }
                });
    }

    /**
     * Only an image widget (type 2) with non-empty content is uploaded, from the stored photo
     * path. Every other widget passes its content through unchanged.
     */
    public static Observable<String> uploadImageIfNeeded(RegisterCardResponse.WidgetBean widgetBean) throws Exception {
        if (widgetBean.widget_type == 2 && !TextUtils.isEmpty(widgetBean.content)) {
            return ImageUploadUtil.uploadFeedbackImage(widgetBean.content);
        } else {
            return Observable.just(widgetBean.content);
        }
    }

    /**
     * combineLatestDelayError emits only after every source has emitted. For single-value sources
     * this gives one list in widget order, and any error is delayed until all sources finish. An
     * empty source list would emit nothing.
     */
    public final Observable<List<RegisterCardResponse.ItemBean>> combineItemBeans(List<RegisterCardResponse.WidgetBean> widgets) {
        List<Observable<RegisterCardResponse.ItemBean>> observables = new ArrayList<>();
        for (RegisterCardResponse.WidgetBean widget : widgets) {
            observables.add(createItemObservable(widget));
        }

        return Observable.combineLatestDelayError(observables, new Function<Object[], List<RegisterCardResponse.ItemBean>>() {
            @Override
            public List<RegisterCardResponse.ItemBean> apply(Object[] objects) {
                List<RegisterCardResponse.ItemBean> result = new ArrayList<>();
                for (Object object : objects) {
                    if (object instanceof RegisterCardResponse.ItemBean) {
                        result.add((RegisterCardResponse.ItemBean) object);
                    }
                }

                return result;
            }
        })
                .observeOn(Schedulers.io());
    }

    @Override
    public View getLoadingTargetView() {
        return viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores position + 1 before relabelling, so position 0 becomes page 1.
        updateNextButton(currentPage = position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
