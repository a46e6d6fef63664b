/*
 * Renders one registration card inside the host activity's pager. The card's selected question
 * becomes a title, with one row per widget: a text field for type 1 or a single-photo picker for
 * type 2. Each row's view is tagged with its WidgetBean, and the host reads those beans through
 * getWidgetBeans and checks required fields through checkEnable. Every edit writes straight into
 * the bean's content and calls OnRegisterListener.onInputChanged so the host can relabel its
 * button. Card data arrives as a Serializable argument from newInstance and is read in onCreate;
 * the views are built in initViewsAndEvents. A change link appears only when the card has more
 * than one question.
 */
package com.aldemex.activity.module.user.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.response.RegisterCardResponse;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.StrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RegisterCardFragment extends BaseCommonFragment {
    /**
     * The photo row holds at most one photo, and that photo's path is the widget's whole answer.
     */
    private static final int MAX_PIC = 1;

    /**
     * Taken from the fragment arguments in onCreate. Its beans are changed in place as the user
     * answers.
     */
    RegisterCardResponse.RegisterCardData mData;

    TextView mTitleTv;
    LinearLayout mContentLayout;
    TextView mChangeTv;
    /**
     * Points at the most recently inflated image row. Picker results and delete callbacks all act
     * on this row and its tag.
     */
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Assigned in onAttach only when the host implements OnRegisterListener.
     */
    OnRegisterListener mListener;

    /**
     * Removes existing rows first, so switching questions replaces the rows rather than appending
     * to them. Null widgets leave the card empty, and widget types other than 1 and 2 get no row.
     */
    private void addChildLayout(final RegisterCardResponse.QuestionsBean b) {
        mContentLayout.removeAllViews();

        if (b.widgets == null) {
            return;
        }

        for (RegisterCardResponse.WidgetBean tmpB : b.widgets) {
            switch (tmpB.widget_type) {
                case 2:
                    addImageLayout(tmpB);
                    break;
                case 1:
                    addTextLayout(tmpB);
                    break;
            }
        }
    }

    private void addImageLayout(RegisterCardResponse.WidgetBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.register_card_image_item, mContentLayout, false);
        mPhotosSnpl = (BGASortableNinePhotoLayout) view;
        // The bean is stored as the tag so that checkEnable, getWidgetBeans, the delete callback
        // and onActivityResult can find it from the view.
        mPhotosSnpl.setTag(bean);

        mPhotosSnpl.setMaxItemCount(MAX_PIC);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        // 设置拖拽排序的代理

        BGASortableNinePhotoLayout.Delegate delegate = newDelegate();
        mPhotosSnpl.setDelegate(delegate);

        mContentLayout.addView(mPhotosSnpl);
    }

    private BGASortableNinePhotoLayout.Delegate newDelegate() {
        return new BGASortableNinePhotoLayout.Delegate() {

            public void requestPickPhoto() {
                final Context c = getContext();
                AppUtils.checkPermissions(RegisterCardFragment.this.getActivity(), new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void onResult(boolean hasPermission, String action) {
                        if (hasPermission) {
                            File takePhotoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

                            // The choose limit is the maximum minus the current count. An empty
                            // row allows 1 - 0 = 1, and a filled row has no add button. The result
                            // returns under request code 1.
                            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(c)
                                    .cameraFileDir(takePhotoDir)
                                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                                    .selectedPhotos(null)
                                    .pauseOnScroll(false)
                                    .build();
                            RegisterCardFragment.this.startActivityForResult(photoPickerIntent, 1);
                        } else {
                            // Shown when the storage or camera permission requested below is
                            // refused, leaving the row unchanged.
                            Toast.makeText(c, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                //处理图片选择请求
                requestPickPhoto();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
                // The one photo is the widget's answer, so deleting it empties the answer.
                ((RegisterCardResponse.WidgetBean) mPhotosSnpl.getTag()).content = null;
                mListener.onInputChanged();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Previews the current photos. The result returns under request code 2 and only
                // resets the row's photos.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false)
                        .build();
                RegisterCardFragment.this.startActivityForResult(photoPickerPreviewIntent, 2);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                Toast.makeText(getContext(), "排序发生变化", Toast.LENGTH_SHORT).show();
            }

        };
    }

    private void addTextLayout(RegisterCardResponse.WidgetBean b) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.register_card_text_item, mContentLayout, false);
        view.setTag(b);
        TextView tv = (TextView) view.findViewById(R.id.name_tv);
        tv.setText(b.label);
        EditText edit = (EditText) view.findViewById(R.id.edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the full current text in the bean and notifies the host, so the
                // button state and submit validity are re-evaluated.
                b.content = s.toString();
                mListener.onInputChanged();
            }
        });
        mContentLayout.addView(view);
    }

    /**
     * Sets content to null on every widget of the given question.
     */
    private void clearThisQuestionInput(RegisterCardResponse.QuestionsBean b) {
        for (int i = 0; i < b.widgets.size(); i++) {
            RegisterCardResponse.WidgetBean widgetBean = b.widgets.get(i);
            widgetBean.content = null;
        }
    }


    /**
     * Passes the card through the argument bundle under "data", which onCreate reads back,
     * including when the fragment is recreated.
     */
    public static RegisterCardFragment newInstance(RegisterCardResponse.RegisterCardData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);

        RegisterCardFragment fragment = new RegisterCardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * The link appears only for cards with at least two questions. A click hides it, so each card
     * can swap once until its views are rebuilt. After the new selQuestion is rendered, the inputs
     * of c (the question shown before the swap) are cleared, and the host is then told to
     * revalidate.
     */
    private void updateChangeInfo(final RegisterCardResponse.RegisterCardData b, final RegisterCardResponse.QuestionsBean c) {
        if (b.questions != null && b.questions.size() > 1) {
            mChangeTv.setVisibility(View.VISIBLE);
            mChangeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChangeTv.setVisibility(View.INVISIBLE);
                    b.random();
                    RegisterCardResponse.QuestionsBean questionsBean = b.selQuestion;
                    if (questionsBean != null) {
                        mTitleTv.setText(questionsBean.label);
                        addChildLayout(questionsBean);
                    }

                    clearThisQuestionInput(c);
                    mListener.onInputChanged();
                }
            });
        } else {
            mChangeTv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Null data leaves the views untouched. A null selQuestion leaves the title and rows empty,
     * but the change link is still evaluated.
     */
    private void updateInfo(RegisterCardResponse.RegisterCardData data) {
        if (data == null) {
            return;
        }

        RegisterCardResponse.QuestionsBean bean = data.selQuestion;
        if (bean != null) {
            mTitleTv.setText(bean.label);
            addChildLayout(bean);
        }

        updateChangeInfo(data, bean);
    }

    /**
     * Returns false when any tagged row's bean is required and has empty content. Untagged
     * children are ignored, and a card with no rows counts as valid.
     */
    public boolean checkEnable() {
        int count = mContentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mContentLayout.getChildAt(i);
            RegisterCardResponse.WidgetBean bean = (RegisterCardResponse.WidgetBean) view.getTag();
            if (bean != null) {
                if (bean.required && StrUtil.isEmpty(bean.content)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_register_text_card;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * Returns the tagged bean instances in row order, the same objects the inputs write into.
     */
    public List<RegisterCardResponse.WidgetBean> getWidgetBeans() {
        List<RegisterCardResponse.WidgetBean> result = new ArrayList<>();

        int count = mContentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mContentLayout.getChildAt(i);
            RegisterCardResponse.WidgetBean bean = (RegisterCardResponse.WidgetBean) view.getTag();
            if (bean != null) {
                result.add(bean);
            }
        }

        return result;
    }

    @Override
    public void initViewsAndEvents() {
        // Without a root view, setup is skipped entirely.
        View view = getView();
        if (view == null) {
            return;
        }
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mContentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        mChangeTv = (TextView) view.findViewById(R.id.change_tv);

        updateInfo(mData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> photoArrayList = new ArrayList<>();
        // A pick appends the chosen photos to the row and records them for the answer. A preview
        // result replaces only the row's photos, so its list stays empty and the method returns
        // before touching the bean.
        if (requestCode == 1) {
            // 获取选择图片的数据集合
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            photoArrayList.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            // 获取预览编辑图片的数据集合
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

        if (photoArrayList.isEmpty()) {
            return;
        }

        if (this.mPhotosSnpl != null) {
            Object tag = this.mPhotosSnpl.getTag();
            if (tag instanceof RegisterCardResponse.WidgetBean) {
                ((RegisterCardResponse.WidgetBean) tag).content = photoArrayList.get(0);
                mListener.onInputChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener unset.
        if (context instanceof OnRegisterListener) {
            mListener = (OnRegisterListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mData = (RegisterCardResponse.RegisterCardData) getArguments().getSerializable("data");
        }
    }

    public interface OnRegisterListener {
        void onInputChanged();
    }
}
