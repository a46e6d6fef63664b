/*
 * Drives a multi-step phone, password and SMS verification screen that subclasses turn into
 * concrete flows through the abstract hooks and submitRequest. initPages puts three pages in a
 * fixed order into a PageHandler: phone at index 0, password at 1 and SMS at 2. The handler's
 * stack of shown pages decides back navigation, exit, and which page the button state is read
 * from. interceptPush, the callback this activity registers with the handler, sets the button
 * label and either keeps the returned jgVerifyCode or routes to the SMS page. Text watchers and
 * the protocol box refresh the buttons, whose click handlers lead to proceedToNextPage.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.account.resigter.Page;
import com.aldemex.activity.module.user.account.resigter.PageHandler;
import com.aldemex.activity.module.user.account.resigter.PhonePage;
import com.aldemex.activity.module.user.account.resigter.PwsPage;
import com.aldemex.activity.module.user.account.resigter.SmsPage;
import com.aldemex.baseui.widget.ThemeUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PhoneCaptchaPasswordAct extends BaseCoordinatorLayoutActivity implements PageHandler.PageHandlerCallBack {

    //  手机文本框提示
    public TextView hintView;
    //    手机号
    public VsEditText phoneInput;
    //    验证码
    public VsEditText captchaInput;
    //    选择语音验证码或其他验证码
    public LinearLayout voiceCaptchaLayout;
    //    密码
    public VsEditText passwordInput;
    //    协议
    public TextView protocolTextView;
    //    协议行
    public LinearLayout protocolLayout;
    //    第一个页面容器
    public View phoneCaptchaView;
    //    第二个页面容器
    public View passwordView;
    //   第三个页面容器
    public View smsView;
    // 底部确认button
    public Button contentButton;
    //    协议选择
    public CheckBox protocolCheckBox;

    /**
     * Created only at the end of initViewsAndEvents, after initView, so it is still null while
     * pages and watchers are being set up.
     */
    public CaptchaUtil captchaUtil;
    //    提交页面处理器
    public PageHandler pageHandler;
    //    获取极光验证码
    public String jgVerifyCode = "";
    //    业务方
    public CaptchaUtil.PhoneCheckCallback phoneCheckCallback;


    /**
     * Passed as the service name to both the phone page and CaptchaUtil.
     */
    public abstract String getServiceName();


    /**
     * When false, updateSubmitButton hides the bottom content button and updateButtonState never
     * touches it.
     */
    public abstract boolean hasNextButton();


    /**
     * When true, updateSubmitButton installs the title bar right text button and updateButtonState
     * toggles its enabled state.
     */
    public abstract boolean hasRightMenu();


    /**
     * Receives true only when jgVerifyCode holds something other than null, empty, "checked" or
     * "error"; each of those sends the request without that code.
     */
    public abstract void submitRequest(boolean hasJGVerifyCode);

    /**
     * A null or empty value hides hintView in initView.
     */
    public String getHintText() {
        return null;
    }

    /**
     * The submit label is used after a 200 verification result, or when no password step follows;
     * getNextTextId gives the label while another step remains.
     */
    public int getSubmitTextId() {
        return R.string.btn_submit;
    }

    public int getNextTextId() {
        return R.string.next_step;
    }

    /**
     * Returning false removes the password step: proceedToNextPage, goToPreviousPage and
     * interceptPush then take their no-password branches, and the password watcher is not
     * attached.
     */
    public boolean hasPasswordInput() {
        return true;
    }

    /**
     * When false, resetPageState never navigates to index 0, the phone and captcha watchers are
     * skipped, and canExit lets the password page close the screen.
     */
    public boolean hasPhoneInput() {
        return true;
    }

    /**
     * Called once from initPages and once from initViewsAndEvents, so a subclass that builds a new
     * object on each call gives the phone page and CaptchaUtil different instances.
     */
    public abstract CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback();

    /**
     * The list order fixes the indices used elsewhere: navigateTo(0) is the phone page,
     * navigateTo(1) is the password page and selectPage(2) is the SMS page.
     */
    public void initPages() {
        List<Page> mPages = new ArrayList<>();

        PhonePage phonePage = new PhonePage(mRxManager, this, phoneCaptchaView, phoneInput, getServiceName(), getPhoneCheckCallback());
        PwsPage pwsPage = new PwsPage(passwordView, passwordInput);
        SmsPage smsPage = new SmsPage(smsView, captchaInput);
        mPages.add(phonePage);
        mPages.add(pwsPage);
        mPages.add(smsPage);
        pageHandler = new PageHandler();
        pageHandler.setPages(mPages);
        pageHandler.setCallBack(this);
        // Marks the password page as current before initView calls resetPageState.
        pageHandler.setCurrentPage(pwsPage);
    }

    /**
     * Builds the agreement sentence with the protocol name as a clickable span that opens the
     * protocol page in WebViewActivity. It then resets the box to unchecked on every call, so the
     * user has to tick it again.
     */
    public void setupProtocol(CheckBox mCheckBox, TextView mProtocolTextView) {
        String agreeAgreement = "已阅读并同意" + getResources().getString(R.string.other_protocol);
        SpannableStringBuilder protocolSpan = CommonUtil.setClickableSpans(this, getResources().getString(R.string.other_protocol),
                v -> WebViewActivity.startAct(PhoneCaptchaPasswordAct.this, "https://service.example/appSupport/PhoneProtocol"),
                null, null, agreeAgreement, ThemeUtils.getAttrColor(this, R.attr.theme_color), false);
        mProtocolTextView.setClickable(true);
        mProtocolTextView.setEnabled(true);
        mProtocolTextView.setText(protocolSpan);
        // LinkMovementMethod is what lets the clickable span receive taps.
        mProtocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mCheckBox.setVisibility(View.VISIBLE);
        mCheckBox.setChecked(false);
        // The box was just forced visible; this branch hides it again, together with its row,
        // unless the subclass asks for a protocol checkbox.
        if (hasProtocolCheckbox()) {
            protocolLayout.setVisibility(View.VISIBLE);
            protocolCheckBox.setVisibility(View.VISIBLE);
            protocolLayout.setClickable(true);
        } else {
            protocolLayout.setVisibility(View.GONE);
            protocolCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Exit is allowed only when the stack is empty, when the phone page is on top, or, in flows
     * without a phone step, when the password page is on top; otherwise onBackPressed goes back
     * one page.
     */
    public final boolean canExit() {
        return pageHandler.isStackEmpty() ||
                pageHandler.peekTopPage().getCurrentView() == phoneCaptchaView ||
                (!hasPhoneInput() && pageHandler.peekTopPage().getCurrentView() == passwordView);
    }

    public boolean isSubmittable() {
        return true;
    }

    public boolean hasProtocolCheckbox() {
        return false;
    }

    /**
     * initPages must run first, because resetPageState and every watcher read pageHandler.
     */
    private void initView() {
        initPages();
        resetPageState();
        // INVISIBLE keeps the row's space in the layout while hiding it.
        voiceCaptchaLayout.setVisibility(View.INVISIBLE);
        if (!StrUtil.isEmpty(getHintText())) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(getHintText());
        } else {
            hintView.setVisibility(View.GONE);
        }
//        监听每一个页面的输入
        if (hasPhoneInput()) {
            phoneInput.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A partly typed number keeps the captcha field disabled until
                    // StrUtil.isPhoneNumber accepts the whole text.
                    if (StrUtil.isPhoneNumber(phoneInput.getText().toString())) {
                        captchaInput.setEnabled(true);
                    } else {
                        captchaInput.setEnabled(false);
                    }
                    // Each watcher re-reads the enable state from whichever page is on top of the
                    // stack, not from the page that owns the field.
                    updateButtonState(pageHandler.peekTopPage());
                }
            });
            captchaInput.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateButtonState(pageHandler.peekTopPage());
                }
            });
        }
        if (protocolCheckBox.getVisibility() == View.VISIBLE) {
            protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateButtonState(pageHandler.peekTopPage());
                }
            });

        }
        if (hasPasswordInput()) {
            passwordInput.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateButtonState(pageHandler.peekTopPage());
                }
            });
            if (hasProtocolCheckbox()) {
                protocolLayout.setVisibility(View.VISIBLE);
                protocolCheckBox.setVisibility(View.VISIBLE);
                protocolLayout.setClickable(true);
            } else {
                protocolLayout.setVisibility(View.GONE);
                protocolCheckBox.setVisibility(View.GONE);
            }
        }

        // setupProtocol runs last and repeats the visibility choice made above. Its result is
        // therefore the final one, including for subclasses without a password input.
        setupProtocol(protocolCheckBox, protocolTextView);
    }


    /**
     * Captures the top page before navigating. If the page the handler reports as current
     * afterwards is that same page, the form is submitted instead. Example: the password page is
     * on top, navigateTo(1) leaves it current, so submitRequest runs.
     */
    public final void resetPageState() {
        Page topPage = pageHandler.getPageCount() > 0 ? pageHandler.peekTopPage() : null;
        // Only an empty stack in a flow with a phone step goes to index 0; every other case goes
        // to the password page at index 1.
        if (hasPhoneInput() && pageHandler.isStackEmpty()) {
            pageHandler.navigateTo(0);
        } else {
            pageHandler.navigateTo(1);
        }
        if (topPage != null && topPage == pageHandler.getCurrentPage()) {

            // Null, empty, "checked" and "error" all count as having no code.
            if (TextUtils.isEmpty(jgVerifyCode) || "checked".equals(jgVerifyCode) || "error".equals(jgVerifyCode)) {
                submitRequest(false);
            } else
                submitRequest(true);
        }
    }


    /**
     * Does nothing while the top page's checked() is false. With a password step, a checked
     * password page submits and any other checked page moves on through resetPageState. Without
     * one, a handler with more than one page moves on, and a single page submits.
     */
    public final void proceedToNextPage() {

        if (hasPasswordInput()) {
            if (pageHandler.peekTopPage().checked() && pageHandler.peekTopPage().getCurrentView() == passwordView) {
                if (TextUtils.isEmpty(jgVerifyCode) || "checked".equals(jgVerifyCode) || "error".equals(jgVerifyCode)) {
                    submitRequest(false);
                } else {
                    submitRequest(true);
                }
                updateButtonState(pageHandler.peekTopPage());
            } else if (pageHandler.peekTopPage().checked()) {
                resetPageState();
            }
        } else {
            if (pageHandler.peekTopPage().checked()) {
                if (pageHandler.getPagesSize() > 1) {
                    resetPageState();
                } else {
                    if (TextUtils.isEmpty(jgVerifyCode) || "checked".equals(jgVerifyCode) || "error".equals(jgVerifyCode)) {
                        submitRequest(false);
                    } else {
                        submitRequest(true);
                    }
                    updateButtonState(pageHandler.peekTopPage());
                }

            }
        }
    }


    /**
     * 去上一个页面
     */
    public final void goToPreviousPage() {
        // The label is chosen before the pop: next when a password step exists, submit otherwise.
        int lastStepId = hasPasswordInput() ? getNextTextId() : getSubmitTextId();
        pageHandler.peekTopPage().clearTips();
        pageHandler.popPage();
        // Popping the last page empties the stack, so the onBackPressed that follows finds canExit
        // true and leaves the activity.
        if (pageHandler.getPageCount() == 0) {
            onBackPressed();
        } else {
            if (pageHandler.peekTopPage() != null) {
                setProtocolVisibility(pageHandler.peekTopPage().isShowProtocol());
            }
            if (pageHandler.peekTopPage() instanceof PhonePage) {
                // Going back to the phone step drops the stored code; null counts as empty, so a
                // later submit goes out without it.
                jgVerifyCode = null;
            }
            updateSubmitButton(lastStepId);
            if (pageHandler.peekTopPage() != null) {
                updateButtonState(pageHandler.peekTopPage());
            }
        }
    }

    /**
     * 更新下页按钮状态
     */
    public void updateButtonState(Page page) {
        // The page's isEnable alone decides the enabled state of both the right menu text and the
        // bottom button.
        boolean enable = page.isEnable();
        if (hasRightMenu()) {
            setRightMenuTvEnable(enable);
        }
        if (hasNextButton()) {
            contentButton.setEnabled(enable);
        }

    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.layout_phone_captcha_password;
    }

    /**
     * Result 200 stores the received code, sets the submit label and returns false. Any other
     * result sets the next label, selects the SMS page at index 2 and returns true. Example:
     * result 500 leaves jgVerifyCode unchanged and moves to SMS.
     */
    public final boolean onVerifyResult(int result, String jgVerifyCode, Page verifyPage) {
        switch (result) {
            case 200:
                this.jgVerifyCode = jgVerifyCode;
                updateSubmitButton(getSubmitTextId());
                updateButtonState(verifyPage);
                return false;
            default:
                updateSubmitButton(getNextTextId());
                updateButtonState(verifyPage);
                pageHandler.selectPage(2);
                return true;
        }
    }

    //是否可以滑动校验
    @Override
    public boolean hasSenseDigit() {
        return true;
    }


    /**
     * Uses INVISIBLE rather than GONE, so the row keeps its space. The click handlers in
     * updateSubmitButton then see a box that is not VISIBLE and skip the agreement check.
     */
    public final void setProtocolVisibility(boolean isShow) {
        if (hasProtocolCheckbox()) {
            protocolLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            protocolCheckBox.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Views must all be bound before initView, because the page constructors and the watchers
        // take them as arguments.
        hintView = (TextView) findViewById(R.id.hint_tv);
        phoneInput = (VsEditText) findViewById(R.id.phone_vet);
        captchaInput = (VsEditText) findViewById(R.id.captcha_vet);
        voiceCaptchaLayout = (LinearLayout) findViewById(R.id.voice_captcha_ll);
        passwordInput = (VsEditText) findViewById(R.id.password_vet);
        protocolTextView = (TextView) findViewById(R.id.service_protocol_tv);
        protocolLayout = (LinearLayout) findViewById(R.id.service_protocol_ll);
        phoneCaptchaView = findViewById(R.id.phone_captcha_view);
        passwordView = findViewById(R.id.password_view);
        smsView = findViewById(R.id.phone_sms_view);
        contentButton = (Button) findViewById(R.id.content_btn);
        protocolCheckBox = (CheckBox) findViewById(R.id.check_box);
        phoneCheckCallback = getPhoneCheckCallback();
        initView();

        // Built last, from the bound inputs and the callback stored just above.
        captchaUtil = new CaptchaUtil(this,
                this,
                mRxManager,
                phoneInput,
                captchaInput,
                voiceCaptchaLayout,
                getServiceName(),
                phoneCheckCallback);
        captchaUtil.setupListeners(true);
    }

    /**
     * Replaces both click listeners on every call. A visible protocol box must be checked, or a
     * toast asks for agreement. Without a visible box, or once it is checked, isSubmittable must
     * pass before proceedToNextPage runs.
     */
    public void updateSubmitButton(int textResId) {
        if (hasRightMenu()) {
            setRightTextViewButton(textResId, R.color.selector_title_right_btn, view -> {
                if (protocolCheckBox.getVisibility() == View.VISIBLE) {
                    if (protocolCheckBox.isChecked()) {
                        if (isSubmittable()) {
                            proceedToNextPage();
                        }
                    } else {
                        ToastUtils.getInstance().show("请同意协议");
                    }
                } else {
                    if (isSubmittable()) {
                        proceedToNextPage();
                    }
                }
            });

        }
        if (hasNextButton()) {
            contentButton.setVisibility(View.VISIBLE);
            contentButton.setText(textResId);
            contentButton.setOnClickListener(v -> {
                        if (protocolCheckBox.getVisibility() == View.VISIBLE) {
                            if (protocolCheckBox.isChecked()) {
                                if (isSubmittable()) {
                                    proceedToNextPage();
                                }
                            } else {
                                ToastUtils.getInstance().show("请同意协议");
                            }
                        } else {
                            if (isSubmittable()) {
                                proceedToNextPage();
                            }
                        }
                    }
            );
        } else {
            contentButton.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void onBackPressed() {

        // Back walks down the page stack first and leaves the activity only when canExit allows
        // it.
        if (canExit()) {
            super.onBackPressed();
        } else {
            goToPreviousPage();
        }
    }

    @Override
    public void onDestroy() {
        // Pages are recycled before the base class tears the activity down.
        pageHandler.recycleAll();
        super.onDestroy();
    }


    //是否拦截
    @Override
    public boolean interceptPush(Page verifyPage, int result, String jgVerifyCode) {
        // Returns false with a toast while a protocol box exists but is unchecked; the first page,
        // pushed as the screen opens, asks for no agreement yet.
        if (hasProtocolCheckbox() && !protocolCheckBox.isChecked() && !pageHandler.isStackEmpty()) {
            showToast("请先同意协议");
            return false;
        }
        // Protocol visibility follows the page being pushed.
        setProtocolVisibility(verifyPage.isShowProtocol());
        int getSubmitTextId = getSubmitTextId();
        // Phone and SMS pages only refresh the label and enable state and return false; only the
        // password page handles the verification result.
        if (verifyPage.getCurrentView() == phoneCaptchaView) {
            //根据是否有密码页面判断获取验证码的default显示
            updateSubmitButton(hasPasswordInput() ? getNextTextId() : getSubmitTextId());
            updateButtonState(verifyPage);
            return false;
        } else if (verifyPage.getCurrentView() == passwordView) {
            if (hasPasswordInput()) {
                return onVerifyResult(result, jgVerifyCode, verifyPage);
            } else {
                // Without a password step, the password page is the last one. A 200 result submits
                // at once, and both outcomes return true. The parameter checked here is the same
                // code that onVerifyResult has just copied into the field.
                if (result == 200) {
                    onVerifyResult(result, jgVerifyCode, pageHandler.peekTopPage());
                    if (TextUtils.isEmpty(jgVerifyCode) || "checked".equals(jgVerifyCode) || "error".equals(jgVerifyCode)) {
                        submitRequest(false);
                    } else {
                        submitRequest(true);
                    }
                } else {
                    onVerifyResult(result, jgVerifyCode, verifyPage);
                }
                return true;
            }
        } else if (verifyPage.getCurrentView() == smsView) {
            updateSubmitButton(hasPasswordInput() ? getNextTextId() : getSubmitTextId());
            updateButtonState(verifyPage);
            return false;
        }
        // A page whose view matches none of the three containers returns true.
        return true;
    }
}
