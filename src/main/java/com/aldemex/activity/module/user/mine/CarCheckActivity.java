/*
 * Lets a user submit a car for verification by photographing two documents, a driving licence and
 * an ID card, then uploading both and posting them with the car id. The extras supply the car, a
 * re-check flag and a mobile number. initViewsAndEvents binds the views, builds the photo selector
 * and adds the bottom submit button. Each photo tap records in currentPicType which slot is being
 * filled. The selector's callback then writes the chosen file path into picPaths at that slot and
 * enables submit once both slots are filled. Submitting chains the image upload into the verify
 * request and opens CarCheckResultAct with the returned car.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户车辆认证
 */
public class CarCheckActivity extends BaseToolbarActivity {
    public PhotoSelectUtil photoSelector;
    /**
     * Holds the slot that the next selected photo fills, and is set just before the camera opens.
     * Any value other than DRIVING_LICENCE_TYPE, including the initial 0, sends the result to the
     * ID card slot.
     */
    public int currentPicType = 0;
    public static int DRIVING_LICENCE_TYPE = 1;
    public static int ID_CARD_TYPE = 2;
    /**
     * Index 0 holds the driving licence path and index 1 the ID card path. Entries start as null,
     * become a file path after selection and become an empty string after deletion, and
     * validateAndSubmit treats null and empty separately.
     */
    public String[] picPaths = new String[2];
    public List<String> picPathList = new ArrayList<>();
    /**
     * Taken from the car in showCarNumber. It stays 0 when no car extra was given, and
     * submitCarCheck refuses to send in that case.
     */
    public int carId = 0;
    public TextView carNumberText;
    public QMUIRadiusImageView2 drivingLicenceImage;
    public ImageView drivingLicenceDelete;
    public ConstraintLayout drivingLicenceLayout;
    public QMUIRadiusImageView2 idCardImage;
    public ImageView idCardDelete;
    public ConstraintLayout idCardLayout;
    public QMUIRoundButton submitButton;
    public Car car;
    /**
     * Set from the is_car_check_again extra. When true, requestVerifyCar adds checkAgainMobile,
     * which CarCheckAgainLogic supplies after the server accepted the owner's number.
     */
    public boolean checkAgain = false;
    public String checkAgainMobile;

    /**
     * Reads the extras written by CarCheckAgainLogic and CarCheckResultAct under the keys
     * car_data, is_car_check_again and car_check_again_mobile, and picks the re-check title when
     * the flag is set.
     */
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        car = extras.getParcelable("car_data");
        checkAgain = extras.getBoolean("is_car_check_again");
        checkAgainMobile = extras.getString("car_check_again_mobile");
        String toolbarTitle = checkAgain ? getResources().getString(R.string.check_car_again) : getResources().getString(R.string.check_car);
        mToolbar.setTitle(toolbarTitle);
    }

    @Override
    public CharSequence getTopTitle() {
        return getResources().getString(R.string.check_car);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_car_check;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    /**
     * Tapping a slot's add area opens the camera for that slot, and its delete icon resets it.
     * addBottomButton runs last, but the listeners that call updateSubmitButton cannot fire before
     * this method returns, so submitButton is assigned in time.
     */
    @Override
    public void initViewsAndEvents(Bundle saveInstanceState) {
        carNumberText = (TextView) findViewById(R.id.car_number_tv);
        drivingLicenceLayout = (ConstraintLayout) findViewById(R.id.llAddDrivingLicence);
        drivingLicenceImage = (QMUIRadiusImageView2) findViewById(R.id.ivDrivingLicence);
        drivingLicenceDelete = (ImageView) findViewById(R.id.ivDeletePic1);
        idCardLayout = (ConstraintLayout) findViewById(R.id.llAddIDCard);
        idCardImage = (QMUIRadiusImageView2) findViewById(R.id.ivIDCard);
        idCardDelete = (ImageView) findViewById(R.id.ivDeletePic2);
        drivingLicenceLayout.setOnClickListener(v -> takeDrivingLicencePhoto());
        drivingLicenceDelete.setOnClickListener(v -> onDrivingLicenceDelete(v));
        idCardLayout.setOnClickListener(v -> onIdCardLayoutClick(v));
        idCardDelete.setOnClickListener(this::onIdCardDelete);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.topbar_close_black);
        }
        initPhotoSelector();
        showCarNumber();
        addBottomButton();
    }

    /**
     * Shows an empty plate number when no car was passed, which leaves carId at 0.
     */
    private void showCarNumber() {
        String number = "";
        if (car != null) {
            number = car.getNumber();
            carId = car.getId();
        }
        carNumberText.setText("车牌号：" + number);
    }

    /**
     * Restores the placeholder and shows the add area again. It clears slot 0 to an empty string
     * and disables submit, since one document is now missing.
     */
    public final void resetDrivingLicence() {
        drivingLicenceImage.setImageResource(R.mipmap.addpic_drivinglicence);
        drivingLicenceLayout.setVisibility(View.VISIBLE);
        drivingLicenceDelete.setVisibility(View.GONE);
        picPaths[0] = "";
        updateSubmitButton(false);
    }

    /**
     * Does the same as resetDrivingLicence for the ID card slot, index 1.
     */
    public final void resetIdCard() {
        idCardImage.setImageResource(R.mipmap.addpic_id);
        idCardLayout.setVisibility(View.VISIBLE);
        idCardDelete.setVisibility(View.GONE);
        picPaths[1] = "";
        updateSubmitButton(false);
    }

    /**
     * The enabled state and the colours change together: active uses the theme colour with white
     * text, and inactive uses grey on grey.
     */
    public final void updateSubmitButton(boolean isActive) {
        submitButton.setEnabled(isActive);
        submitButton.setBackgroundColor(ContextCompat.getColor(this, isActive ? R.color.theme_fenvotra : R.color.grey_5));
        submitButton.setTextColor(ContextCompat.getColor(this, isActive ? R.color.white : R.color.grey_3));
    }

    public final void loadPicture(String path, ImageView target) {
        ImageLoaderProxy.getInstance().display(path, target);
    }

    /**
     * currentPicType must be set before the camera opens, because the selector callback reads it
     * to decide which slot receives the photo.
     */
    public final void takeDrivingLicencePhoto() {
        currentPicType = DRIVING_LICENCE_TYPE;
        photoSelector.selectCustomCamera(true, 0);
    }

    public final void takeIdCardPhoto() {
        currentPicType = ID_CARD_TYPE;
        photoSelector.selectCustomCamera(true, 1);
    }

    /**
     * The button is inflated against mWholeRl without attaching, then added at full width and
     * aligned to the bottom. Clicks that RepeatClickUtil reports as repeats are dropped, so a
     * double tap does not start two submissions.
     */
    private void addBottomButton() {
        View bottomButton = LayoutInflater.from(this).inflate(R.layout.bottom_red_button, mWholeRl, false);
        submitButton = (QMUIRoundButton) bottomButton.findViewById(R.id.btn);
        submitButton.setOnClickListener(v -> {
            if (RepeatClickUtil.isRepeatClick()) {
                return;
            }

            validateAndSubmit();
        });
        final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomButton.setLayoutParams(param);
        mWholeRl.addView(bottomButton);
    }

    private void onDrivingLicenceDelete(View v) {
        resetDrivingLicence();
    }

    public final void onIdCardDelete(View v) {
        resetIdCard();
    }

    private void onIdCardLayoutClick(View v) {
        takeIdCardPhoto();
    }

    /**
     * The null check keeps a single selector if this is called again. On success, the URI's path
     * fills the slot named by currentPicType, the picture replaces the placeholder, and the delete
     * icon swaps in for the add area. Submit turns on only when both paths are non-empty; for
     * example, after the licence alone it stays disabled. Errors while handling the result show a
     * toast and are logged, and onFail does nothing.
     */
    public final void initPhotoSelector() {
        if (photoSelector == null) {
            photoSelector = new PhotoSelectUtil(CarCheckActivity.this, null, false, true, new VsCallback<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    try {
                        if (currentPicType == DRIVING_LICENCE_TYPE) {
                            picPaths[0] = uri.getPath();
                            loadPicture(uri.getPath(), drivingLicenceImage);
                            drivingLicenceDelete.setVisibility(View.VISIBLE);
                            drivingLicenceLayout.setVisibility(View.GONE);
                        } else {
                            picPaths[1] = uri.getPath();
                            loadPicture(uri.getPath(), idCardImage);
                            idCardDelete.setVisibility(View.VISIBLE);
                            idCardLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(picPaths[0]) && !TextUtils.isEmpty(picPaths[1])) {
                            updateSubmitButton(true);
                        }
                    } catch (Exception e) {
                        ToastUtils.getInstance().showText("图片选择出错");
                        Logger.logDebug(e.getMessage());
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    /**
     * A null entry means a slot was never filled, and an empty entry means it was deleted. Each
     * case gives its own toast, and only two non-empty paths reach submitCarCheck.
     */
    public final void validateAndSubmit() {
        if (picPaths[0] != null && picPaths[1] != null) {
            if (!"".equals(picPaths[0]) && !"".equals(picPaths[1])) {
                submitCarCheck();
            } else {
                showToast("请检查上传图片数量");
            }
        } else {
            showToast("请检查上传图片");
        }
    }

    /**
     * Uploads the two paths in picPaths order, then flatMaps the upload result into
     * requestVerifyCar, so the verify request goes out only after the upload emits. A result with
     * data posts CarsChangeEvent on EventBus and opens CarCheckResultAct with the returned car.
     * For statuses 2 and 4, which that screen shows without its action button, this screen is
     * finished; otherwise it stays on the back stack. A result with null data does nothing, and
     * any failure shows a toast.
     */
    public final void submitCarCheck() {
        if (carId == 0) {
            showToast("车辆id有误");
            return;
        }
        Observable<HttpResultNew<Car>> setSubmissionObservable = ImageUploadUtil.uploadFeedbackImages(Arrays.asList(picPaths))
                .flatMap(this::requestVerifyCar);

        mRxManager.subscribe(setSubmissionObservable, new RxSubscriber<HttpResultNew<Car>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<Car> carResult) {
                if (carResult.getData() != null) {
                    EventBus.getDefault().post(new CarEvent.CarsChangeEvent());
                    int status = carResult.getData().getStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("from_which_activity", CarCheckActivity.class.getName());
                    bundle.putParcelable("car_data", carResult.getData());
                    if (status == 2 || status == 4) {
                        CarCheckActivity.this.readyGoThenKill(CarCheckResultAct.class, bundle);
                    } else {
                        CarCheckActivity.this.readyGo(CarCheckResultAct.class, bundle);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().showTextWithIcon("提交失败", R.mipmap.toast_wrong);
            }
        });
    }

    /**
     * filePathList is what the upload step emitted, and it is sent as images. The mobile is added
     * only on a re-check with a non-null number; for example, a first check sends car_id and
     * images, while a re-check also sends mobile.
     */
    public final ObservableSource requestVerifyCar(List filePathList) throws Exception {
        UserApiService mUserApiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("car_id", carId);
        if (picPaths.length == 2) {
            params.put("images", filePathList);
        }
        if (checkAgain) {
            if (checkAgainMobile != null) {
                params.put("mobile", checkAgainMobile);
            }
        }
        return mUserApiService.postVerifyCar(params);
    }

    /**
     * Request codes 1 to 4 go to the photo selector, which delivers the picture through the
     * callback set in initPhotoSelector. Other codes only reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                photoSelector.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
