/*
 * Adapter for one access type's list of doors, with rows one position after their data index.
 * selectedPosition marks the row currently opening and networkEnabled styles the network button;
 * setters refresh every row. convert draws each row: the opening row gets a coloured background, a
 * frame animation and a looping sweep, while other rows reset. It also sets function-button
 * visibility from the access type or item kind and tints the network button. Each sweep's
 * AnimatorSet lives in its view's tag, so a later bind, a detach or setItemShowError can cancel
 * it.
 */
package com.aldemex.activity.module.property.access;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.model.response.AccessItemData;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import java.util.HashSet;
import java.util.Set;

public class AccessControlAdapter extends QuickAdapter<AccessItemData> implements DraggableModule {
    /**
     * Type 0 picks network-button visibility from the device type; any other type picks it from
     * the item kind.
     */
    public final int accessType;

    public boolean networkEnabled = true;
    /**
     * -1 means no row is opening.
     */
    public int selectedPosition = -1;
    public boolean clickable = true;
    public boolean showingHint = false;
    public final Set<Integer> pendingPositions;

    public AccessControlAdapter(int accessType) {
        super(R.layout.access_control_wr_item_layout);
        this.pendingPositions = new HashSet<>();
        this.accessType = accessType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AccessItemData data) {
        // The row's adapter position (one past its data index: the header row), as setSelectedPosition
        // and setItemShowError count it, so the sweep runs on the opening row and stops with it.
        int position = getItemPosition(data) + 1;
        final QMUIRoundRelativeLayout itemView = (QMUIRoundRelativeLayout) baseViewHolder.getView(R.id.item_layout);
        baseViewHolder.setText(R.id.name_tv, data.getName());
        ImageView wireView = (ImageView) baseViewHolder.getView(R.id.img);
        final View aniView = baseViewHolder.getView(R.id.animation_view);

        // The retry label is hidden for every row while any row is opening. Otherwise it shows
        // only for items whose error flag is set; for example, with selectedPosition 2, no row
        // shows it.
        baseViewHolder.setGone(R.id.retry_tv, selectedPosition >= 0 || !data.isShowError());

        //判断图标显示(网络加载中)
        if (selectedPosition > -1 && position == selectedPosition) {
            DrawableUtil.setRoundDrawableColor(itemView, Color.parseColor("#7B94C8"));
            wireView.setVisibility(View.VISIBLE);
            // The img drawable is expected to be an AnimationDrawable here; its frames run until
            // this view is rebound as a non-selected row.
            AnimationDrawable drawable = (AnimationDrawable) wireView.getDrawable();
            drawable.start();
            startLoadingAnimation(aniView);
        } else {
            // Reused views may carry a previous row's running frames or sweep, so non-selected
            // rows always stop both.
            wireView.setVisibility(View.GONE);
            DrawableUtil.setRoundDrawableColor(itemView, Color.parseColor("#FFFFFF"));
            Drawable drawable = wireView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            stopLoadingAnimation(aniView);
        }

        //判断功能按钮
        final TextView blueTv = baseViewHolder.getView(R.id.blue_tv);
        final TextView netTv = baseViewHolder.getView(R.id.net_tv);

        // Both branches show function_layout. Type 0 shows the network button only for device
        // types 1 and 3.
        if (accessType == 0) {
            baseViewHolder.setVisible(R.id.function_layout, true);
            netTv.setVisibility(data.getDeviceType() == 1 || data.getDeviceType() == 3 ? View.VISIBLE : View.GONE);
        } else {
            baseViewHolder.setVisible(R.id.function_layout, true);

            if (data.getItemType() == AccessItemData.TYPE_YD) {
                netTv.setVisibility(View.VISIBLE);
            } else if (data.getItemType() == AccessItemData.TYPE_WR) {
                // Open types 1 and 3 show the network button and 2 and 4 hide it. Any other value
                // leaves the visibility the reused view already had.
                switch (data.getWRData().openType) {
                    case 1:
                        netTv.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        netTv.setVisibility(View.GONE);
                        break;

                    case 3:
                        netTv.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        netTv.setVisibility(View.GONE);
                        break;
                }
            } else if (data.getItemType() == AccessItemData.TYPE_EASYGO) {
                AccessItemData.EasyGoAccessData easyGoData = data.getEasyGoAccessData();
                // Remote open shows the network button, Bluetooth alone hides it, and neither
                // leaves it as the reused view had it.
                if (easyGoData.bluetooth > 0 && easyGoData.remoteOpen > 0) {
                    netTv.setVisibility(View.VISIBLE);
                } else if (easyGoData.bluetooth > 0) {
                    netTv.setVisibility(View.GONE);
                } else if (easyGoData.remoteOpen > 0) {
                    netTv.setVisibility(View.VISIBLE);
                }
            }
        }

        //网络状态处理
        netTv.setCompoundDrawablesRelativeWithIntrinsicBounds(networkEnabled
                ? R.drawable.vector_drawable_icon_network_default
                : R.drawable.vector_drawable_icon_network_disable, 0, 0, 0);
        // Icon and text colour both follow networkEnabled and are reapplied on every bind.
        netTv.setTextColor(ContextCompat.getColor(netTv.getContext(), networkEnabled
                ? R.color.text_primary
                : R.color.text_disabled));
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row view that leaves the list (the old view of a changed row, which the list swaps for a
        // new one) stops its sweep: no later bind of that view would stop it.
        View aniView = holder.getViewOrNull(R.id.animation_view);
        // The view may be absent from the holder, so the null check guards the stop.
        if (aniView != null) {
            stopLoadingAnimation(aniView);
        }
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public boolean hasSelection() {
        return selectedPosition >= 0;
    }

    /**
     * 用于跑中线动画
     */
    public final void startLoadingAnimation(View view) {
        // Cancelling the previous set first keeps repeated binds of the same view from stacking
        // sweeps. Its cancel listener hides the view, and the new set's start shows it again.
        if (view.getTag() instanceof AnimatorSet) {
            AnimatorSet animatorSet = (AnimatorSet) view.getTag();
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        }

        // White with rising alpha, giving a fade-in edge in the direction of travel.
        int[] colors = new int[]{0x00FFFFFF, 0x27FFFFFF, 0x4CFFFFFF};
        final GradientDrawable leftToRightGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        leftToRightGradient.setShape(GradientDrawable.RECTANGLE);
        final GradientDrawable rightToLeftGradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        rightToLeftGradient.setShape(GradientDrawable.RECTANGLE);

        // 初始位置
        float offset = DisplayUtil.dp2px(view.getContext(), 128.0F);
        float offsetRight = DisplayUtil.dp2px(view.getContext(), 335.0F);

        // Reset so a sweep restarted mid-move does not begin from a leftover offset.
        view.setTranslationX(0);
        // With 128 dp and 335 dp, this runs from -128 dp to 207 dp; the return leg then starts at
        // 335 dp and ends at 0.
        ObjectAnimator toRight = ObjectAnimator.ofFloat(view, "translationX", -offset, offsetRight - offset);
        toRight.setInterpolator(new AccelerateDecelerateInterpolator());
        toRight.setDuration(1500);
        toRight.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 第一次从左到右
                view.setBackground(leftToRightGradient);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        final ObjectAnimator toLeft = ObjectAnimator.ofFloat(view, "translationX", offsetRight, 0);
        toLeft.setDuration(1500);
        toLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        toLeft.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 第二次从右到左
                view.setBackground(rightToLeftGradient);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Each leg takes 1500 ms, so one cycle takes 3000 ms.
        animatorSet.playSequentially(toRight, toLeft);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public boolean isCanceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                isCanceled = false;
                view.setVisibility(View.VISIBLE);
            }

            // Android's cancel() also reports an end after the cancel, so without the isCanceled
            // check a cancelled sweep would restart itself. A normal end restarts the set, looping
            // until cancelled.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isCanceled) {
                    animation.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCanceled = true;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        // Stored on the view so startLoadingAnimation and stopLoadingAnimation can find it later.
        view.setTag(animatorSet);
    }

    /**
     * 设置需要显示提示状态
     */
    public void setShowingHint(boolean showingHint) {
        this.showingHint = showingHint;
        // Every row is rebound, since any row may depend on this state.
        notifyDataSetChanged();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        notifyDataSetChanged();
    }

    public void setNetworkEnabled(boolean networkEnabled) {
        this.networkEnabled = networkEnabled;
        notifyDataSetChanged();
    }

    /**
     * 显示蓝牙开门状态
     */
    public void setSelectedPosition(int position) {
        // Stores one past the given index and refreshes every row, so setSelectedPosition(0)
        // marks position 1 and the other rows drop their loading look and retry labels.
        selectedPosition = position + 1;
        notifyDataSetChanged();
    }

    public void setItemShowError(int position, boolean opened) {
        // Clamps an index past the end to the last item, so with 3 items position 5 becomes 2. An
        // empty list gives -1 and returns.
        if (position >= getData().size()) {
            position = getData().size() - 1;
        }
        if (position < 0) return;
        // Ending the selection lets the retry label show again. Only the given row is rebound
        // here.
        selectedPosition = -1;
        // Callers pass whether the door opened; the row's retry label shows when it did not.
        getItem(position).setShowError(!opened);
        // Plus one converts the data index to the row's adapter position.
        notifyItemChanged(position + 1);
    }

    public final void stopLoadingAnimation(View v) {
        Object obj = v.getTag();
        // A view whose sweep never started has no AnimatorSet tag and is left alone; cancelling
        // one fires its listener, which hides the view.
        if (obj instanceof AnimatorSet) {
            Logger.logWithTagFormat("mAnimationPosition", "stopAnimationView");
            ((AnimatorSet) obj).cancel();
        }
    }
}
