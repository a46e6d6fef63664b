/*
 * A form for publishing a second-hand item with a title, content, photos, a price and a
 * new-or-used box. Photos come from a picker (request 1) and from a pager that returns the edited
 * list (request 2). publish uploads the selected photos in parallel, stores the returned URLs in
 * uploadedPaths, then posts the item as JSON. If the post fails with API error -1011,
 * SecondaryVerifyActivity opens; an OK result from it (request 3) calls publish again, and that
 * call reuses the stored URLs.
 */
package com.aldemex.activity.module.secondary;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.widget.commonview.AddPicLayout;
import com.aldemex.activity.widget.commonview.OnPreviewListener;
import com.aldemex.activity.widget.view.CashierInputFilter;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SecondaryPublishActivity extends BaseToolbarActivity implements OnPreviewListener {

    @BindView(R.id.title_edit)
    EditText mTitleEdit;
    @BindView(R.id.title_count_tv)
    TextView mTitleCountTv;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.add_pic_layout)
    AddPicLayout mAddPicLayout;
    @BindView(R.id.price_edit)
    EditText mPriceEdit;
    @BindView(R.id.new_cb)
    CheckBox mNewCb;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;

    /**
     * Local paths in the order they were chosen; the pager shows this list and publish uploads it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Server URLs from the last upload. Once the list is non-empty, publish skips uploading and
     * reuses it.
     */
    private List<String> uploadedPaths;

    @Override
    protected void initData(Bundle savedInstanceState) {

        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1));
        // The price text is read later through DigitalUtil.parseDecimal when the request is built.
        mPriceEdit.setFilters(new InputFilter[]{new CashierInputFilter()});

        showRightTvMenu("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });

        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                int length = string.length();
                if (length > 30) {
                    String substring = string.substring(0, 30);//超出最大值
                    // setText fires this watcher again, but the second pass sees exactly 30
                    // characters and only rewrites the counter, so there is no loop.
                    mTitleEdit.setText(substring);
                    mTitleEdit.setSelection(30);
                    mTitleCountTv.setText("30/30");
                    Toast.makeText(mTitleEdit.getContext(), "输入已达上限30", Toast.LENGTH_SHORT).show();
                } else {
                    if (string.equals("")) {
                        mTitleCountTv.setText("0/30");
                    } else {
                        mTitleCountTv.setText("" + length + "/30");
                    }
                }
            }
        });

        mAddPicLayout.setOnPreviewListener(this);
    }

    @Override
    public void onPreview(int position, boolean imgPathNotNull) {
        // Opens the pager at the tapped position with the whole selection; request code 2 routes
        // its result to the branch that replaces the list.
        Intent intent = new Intent(SecondaryPublishActivity.this, PhotoPagerActivity.class);
        intent.putExtra("current_item", position);
        intent.putExtra("photos", selectedPhotos);
        startActivityForResult(intent, 2); // 删除照片
    }

    @Override
    public void onAddPic() {
        PhotoPickerIntent intent = new PhotoPickerIntent(SecondaryPublishActivity.this);
        // Passes 6 minus the number already chosen; for example, 2 selected gives 4.
        intent.a(6 - selectedPhotos.size());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the selection and any pending publish stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                List<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // New picks go after the existing ones, which keeps the order that joinImages
                // later sends.
                selectedPhotos.addAll(photos);
                mAddPicLayout.setPaths(selectedPhotos);

                break;
            case 2:
                // The pager returns the full remaining list, so the selection is replaced rather
                // than merged. A null intent leaves it empty.
                selectedPhotos.clear();

                if (data == null) {
                    mAddPicLayout.setPaths(selectedPhotos);
                    break;
                }

                ArrayList<String> photos2 =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                selectedPhotos.addAll(photos2);

                mAddPicLayout.setPaths(selectedPhotos);
                break;
            case 3:
                // An OK result from the verify screen retries the publish.
                publish();
                break;
            default:
                break;
        }
    }

    private void publish() {
        Observable<HttpResult> good;

        // Reusing stored URLs means a retry after a failed post does not upload the photos again.
        if (uploadedPaths != null && !uploadedPaths.isEmpty()) {
            good = buildPublishRequest(uploadedPaths);

        } else {
            good = uploadImages(selectedPhotos)
                    .flatMap(new Function<List<String>, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> apply(List<String> s) {
                            // The URLs are stored before the post is built, so they are kept even
                            // if the post fails.
                            uploadedPaths = s;

                            return buildPublishRequest(s);
                        }
                    });
        }

        RxSubscriber subscriber = new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            protected void handleResult(HttpResult httpResult) {

            }

            @Override
            protected void onFail(Throwable throwable) {
                // Only -1011 leads to a follow-up, which opens the verify screen with request code
                // 3; other failures get no extra handling here.
                int error = RxHandleException.getApiErrorCode(throwable);
                if (error == -1011) {
                    SecondaryPublishActivity.this.readyGoForResult(SecondaryVerifyActivity.class, 3);
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        };

        mRxManager.subscribe(good, subscriber);
    }

    private Observable<List<String>> uploadImages(List<String> pathList) {
        List<Observable<String>> requestList = new ArrayList<>();
        for (String path : pathList) {
            // One upload per path, in the same order as the list, so zip returns the URLs in that
            // order.
            Observable<String> request = ImageUploadUtil.uploadFeedbackImage(path);
            requestList.add(request);
        }

        // All uploads are zipped, so the post waits for every image. Non-String results are
        // dropped, and the URL order follows the order of the selected paths. With no photo the
        // zip emits nothing, so an empty list is emitted in its place.
        return Observable
                .zip(requestList, new Function<Object[], List<String>>() {
                    @Override
                    public List<String> apply(Object[] results) {
                        List<String> pictures = new ArrayList<String>();
                        for (Object obj : results) {
                            if (obj instanceof String) {
                                pictures.add((String) obj);
                            }
                        }
                        return pictures;
                    }
                })
                .defaultIfEmpty(new ArrayList<String>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the form when the request is built. After an upload, that is when the images finish,
     * not when publish was tapped.
     */
    private Observable<HttpResult> buildPublishRequest(List<String> paths) {
        SecondaryApiService apiService = HttpManager.getInstance().create(SecondaryApiService.class);
        JSONCreateHelper helper = JSONCreateHelper.create();
        helper.put("title", mTitleEdit.getText().toString())
                .put("content", mContentEdit.getText().toString())
                .put("images", joinImages(paths))
                .put("price", DigitalUtil.parseDecimal(mPriceEdit.getText().toString()))
                .put("isNew", mNewCb.isChecked() ? 49 : 48)
                .put("label", "")
                .put("categoryId", 0);

        // projectId comes from the current ZZEContext project code.
        helper.put("projectId", ZZEContext.getInstance().getProjectCode());

        return apiService.uploadGood(HttpUtil.stringToJsonBody(helper.build()));
    }

    /**
     * Joins with commas and no trailing comma. For example, [a, b, c] gives a,b,c, one path gives
     * itself and an empty list gives an empty string.
     */
    private String joinImages(List<String> paths) {
        StringBuilder results = new StringBuilder();
        int size = paths.size();
        for (int index = 0; index < size; index++) {
            results.append(paths.get(index));
            if (index != size - 1) {
                results.append(",");
            }
        }

        return results.toString();
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "二手物品";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondary_publish;
    }
}
