/*
 * Runs the face-door-access screen for the current house. It loads the house's face records, shows
 * the owner as a list header and the other customers as rows, and lets other members be invited
 * through a shared link. initViewsAndEvents builds the list and calls loadData, whose result goes
 * to setupHeader, which stores the owner in currentFace and makes the header avatar clickable. A
 * click opens the agreement dialog; on confirm, the owner's status chooses a create or an update
 * pick through pickFaceImage. The picker reports back via onActivityResult and its callback into
 * uploadFaceImage, which uploads the photo, sends the face request and refreshes the header.
 */
package com.aldemex.activity.module.property.access;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.utils.component.ImageUploadEnum;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.model.response.FaceInfoResponse;
import com.aldemex.activity.module.property.model.response.FaceInfoResponse.FaceData;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.itemdecoration.FlexibleDividerDecoration;
import com.aldemex.baseui.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/UploadFaceInfoActivity")
public class UploadFaceInfoActivity extends BaseCoordinatorLayoutActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public QuickAdapter<FaceData> adapter;
    public LinearLayout linearLayout;
    /**
     * Inflated once and then reused, so later setupHeader calls rewrite the same header instead of
     * adding another.
     */
    public View headerView;
    /**
     * The owner's record, set by setupHeader; while it is null the share and agreement handlers do
     * nothing.
     */
    public FaceData currentFace;
    /**
     * Created lazily on the first pick and kept; onActivityResult forwards results only once it
     * exists.
     */
    public PhotoSelectUtil photoSelectUtil;
    /**
     * The mode of the latest pickFaceImage call, read when the picker's callback fires.
     */
    public boolean createFace;

    @Override
    public CharSequence getTopTitle() {
        return "人脸开门";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view_dark_bg;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        linearLayout = findViewById(R.id.linear_layout);
        adapter = new QuickAdapter<FaceData>(R.layout.upload_face_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, final FaceData face) {
                ImageLoaderProxy.getInstance().displayImage(face.avatar, (ImageView) helper.getView(R.id.head_img), R.mipmap.default_avatar_48);
                helper.setText(R.id.name_tv, face.nickname);
                helper.setText(R.id.info_tv, getIdentityAndMobile(face));
                helper.setText(R.id.status_btn, face.getStatusInfo());
                DrawableUtil.setRoundDrawableColor((QMUIRoundButton) helper.getView(R.id.status_btn), face.getStatusColor());
                // setGone(true) hides the action button for status 0 or 2, so only rows with other
                // statuses (for example 1 or 3) can send an invite.
                helper.setGone(R.id.action_btn, face.status != 2 && face.status != 0);
                helper.getView(R.id.action_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite names the owner (the header record) and carries this row's
                        // mobile; before the owner is loaded the tap is ignored.
                        if (currentFace != null) {
                            shareFaceInfo(currentFace.nickname, face);
                        }
                    }
                });
            }

            // The identity label and mobile are joined with no separator between them.
            public final String getIdentityAndMobile(FaceData face) {
                StringBuilder sb = new StringBuilder();
                sb.append(Identity.getIdentityName(face.identity)).append(face.mobile);
                return sb.toString();
            }
        };

        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .margin(DisplayUtil.dp2px(75.0F), 0)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // The divider is drawn only after position 0; every later divider is
                        // hidden.
                        return position != 0;
                    }
                })
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attaching only after the layout manager and decoration are set keeps the list ready
        // before data arrives.
        adapter.attachRecyclerView(recyclerView);

        // Data is requested once, when the views are built; nothing here reloads it except an
        // upload's response.
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Only the header avatar registers this activity as its listener (see setupHeader), so
        // this branch is the only entry to uploading.
        if (view.getId() == R.id.head_img) {
            showBiometricsAgreementDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // request codes used by PhotoSelectUtil
        if (requestCode == 1
                || requestCode == 2
                || requestCode == 3) {
            if (photoSelectUtil != null) {
                photoSelectUtil.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Fetches the face records for the house code held by ZZEContext, with linearLayout handed to
     * the subscriber along with this activity.
     */
    private void loadData() {
        String houseCode = ZZEContext.getInstance().getHouseCode();
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.getFaceCustomers(houseCode), new RxSubscriber<HttpResultNew<FaceInfoResponse>>(this, linearLayout) {
            @Override
            public void onSuccess(HttpResultNew<FaceInfoResponse> result) {
                FaceInfoResponse data = result.getData();
                // A response with no data leaves the header and list unchanged; failures are
                // ignored because onFail is empty.
                if (data != null) {
                    setupHeader(data.owner);
                    // The customers list replaces whatever rows the adapter held.
                    adapter.setNewData(data.customers);
                }
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    /**
     * Builds a share card whose URL is the face invite URL with name and phone appended as query
     * parameters, then shares it on the "WECHAT_CHAT" channel with no extra callback.
     */
    public final void shareFaceInfo(String name, FaceData face) {
        ShareInfo info = new ShareInfo();
        info.title = "邀请你注册人脸信息";
        info.description = "方便小区通行，从此小区通行无障碍。";
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", face.mobile);
        info.url = HttpUtil.appendQuery(HttpApiConfig.getFaceInviteUrl(), params);
        ShareUtils.getInstance().share(this, info, "WECHAT_CHAT", null);
    }

    /**
     * The callback is built on the first call only, since photoSelectUtil is reused afterwards;
     * each call's create flag is kept in createFace, which the callback reads.
     */
    public final void pickFaceImage(final boolean create) {
        // Stored before the picker is created or reused, so the callback always sees this call's
        // mode.
        createFace = create;
        if (photoSelectUtil == null) {
            photoSelectUtil = new PhotoSelectUtil(this, null, true, new VsCallback<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    // A null uri shows a toast and skips the upload; the picker's errors are only
                    // logged.
                    if (uri != null) {
                        uploadFaceImage(createFace, uri);
                    } else {
                        ToastUtils.getInstance().show("选择出错");
                    }
                }

                @Override
                public void onFail(Exception ex) {
                    Logger.error(ex.toString());
                }

            }).useOwn(false);
        }
        // Every call opens the picker again, whether photoSelectUtil was just created or reused.
        photoSelectUtil.select(true);
    }

    public final void showBiometricsAgreementDialog() {
        DialogUtil.showBiometricsAgreement(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                // Only the loaded owner's status matters; any status outside 0 to 3 falls to
                // default and does nothing.
                if (currentFace != null) {
                    // status 0 creates the face record, 2 and 3 update it, 1 asks before updating
                    switch (currentFace.status) {
                        case 0:
                            pickFaceImage(true);
                            break;
                        case 2:
                        case 3:
                            pickFaceImage(false);
                            break;
                        case 1:
                            showUpdateDialog();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirming dismisses the dialog and then starts an update pick; cancelling only dismisses.
     */
    public final void showUpdateDialog() {
        VkDialogHelper.showConfirmDialog(this, "更新人脸照片", "重新上传人脸图片后，将会重新审核你提交的人脸信息",
                null, null, "去更新", "取消", new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        dialog.dismiss();
                        pickFaceImage(false);
                    }
                }, new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                }, false);
    }

    public final void setupHeader(FaceData owner) {
        // A null owner returns early, so currentFace and the header keep their previous values.
        if (owner == null) {
            return;
        }
        currentFace = owner;
        if (headerView == null) {
            // Inflated against the adapter's header layout without attaching, so addHeaderView
            // does the single attach.
            headerView = LayoutInflater.from(this).inflate(R.layout.upload_face_info_head_layout, adapter.getHeaderLayout(), false);
            adapter.addHeaderView(headerView);
        }
        ImageView imageView = headerView.findViewById(R.id.head_img);
        String avatar = owner.avatar;
        ImageLoaderProxy.getInstance().displayImage(avatar, imageView, R.mipmap.default_avatar_64);
        TextView nameTv = headerView.findViewById(R.id.name_tv);
        nameTv.setText(owner.nickname);
        QMUIRoundButton statusBtn = headerView.findViewById(R.id.status_btn);
        statusBtn.setText(owner.getStatusInfo());
        DrawableUtil.setRoundDrawableColor(statusBtn, owner.getStatusColor());
        TextView identifyTv = headerView.findViewById(R.id.identify_tv);
        // The identity name is shown in parentheses, for example "(" + name + ")".
        identifyTv.setText("(" + Identity.getIdentityName(owner.identity) + ")");
        // The listener is set again on each refresh; because the view is reused, it stays a single
        // listener.
        headerView.findViewById(R.id.head_img).setOnClickListener(this);
    }

    /**
     * Sends the house code, the uploaded image URL and the file's base64 contents to either the
     * create or the update endpoint.
     */
    public final void uploadFaceImage(final boolean create, Uri uri) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        final Map<String, Object> params = new HashMap<>();
        params.put("house_code", ZZEContext.getInstance().getHouseCode());
        // The path is resolved once and used twice: as the upload source and, later, as the file
        // read into img_data.
        final String filePath = FileUtils.getPathFromUri(this, uri);
        Observable<String> uploadImg = ImageUploadUtil.uploadImage(filePath, ImageUploadEnum.SUPPLEMENT);
        // The image is uploaded first and its URL feeds the face request, so create or update runs
        // only after the upload emits; an empty URL is still sent as img_url without formatting,
        // and the uploader's full URL (CDN host and key) is sent as it is.
        Observable<HttpResultNew<FaceInfoResponse>> requestObs = uploadImg.flatMap(imageUrl -> {
            // Only a non-empty value that is not already an http URL goes through buildUrl; a full
            // URL is kept unchanged.
            if (!TextUtils.isEmpty(imageUrl) && !StrUtil.isHttpUrl(imageUrl)) {
                imageUrl = ImageUploadUtil.buildUrl(imageUrl);
            }
            params.put("img_url", imageUrl);
            // The file is read inside flatMap, so it is read after the upload has emitted its URL.
            params.put("img_data", CommonUtil.readFileAsBase64(filePath));
            // The create flag was captured when the picker returned, so an update pick always
            // reaches updateFaceInfo.
            if (create) {
                return apiService.createFaceInfo(params);
            } else {
                return apiService.updateFaceInfo(params);
            }
        });
        mRxManager.add(requestObs, new RxSubscriber<HttpResultNew<FaceInfoResponse>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<FaceInfoResponse> result) {
                FaceInfoResponse data = result.getData();
                if (data != null) {
                    // The returned owner rewrites the header and currentFace, so the next avatar
                    // tap uses the new status.
                    setupHeader(data.owner);
                }
                // The Umeng event "57" is recorded on every successful response, even one with no
                // data.
                UmengManager.onEvent(UploadFaceInfoActivity.this, "57");
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

}
