/*
 * Looks up the group-detail screen's views in an inflated hierarchy, stores them in the activity's
 * fields and sends taps on eleven of them to the activity's single onViewClicked handler, which
 * tells them apart by the clicked view. The constructor does all binding at once and must run on
 * the UI thread. unbind undoes it once, clearing the activity's fields and detaching every
 * listener the constructor installed. A second unbind call throws instead of repeating the work.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

import io.rong.imkit.model.RongGridView;

public class GroupDetailAct_ViewBinding implements Unbinder {
	/**
	 * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
	 * detected.
	 */
	private GroupDetailAct target;

	/**
	 * Each clickable view is also kept here, apart from the activity's field, because unbind nulls
	 * the activity's fields first and still needs these references to remove the listeners.
	 */
	private View viewToGroupMembersRL;
	private View viewAvatarRightArrow;
	private View viewNameRightArrow;
	private View viewGroupNameRL;
	private View viewNoticeRightArrow;
	private View viewNoticeRL;
	private View viewIntroduceLL;
	private View viewMessageNotificationSwitch;
	private View viewButtonTextView;
	private View viewBottomButtonTextView;

	@UiThread
	public GroupDetailAct_ViewBinding(GroupDetailAct target, View source) {
		this.target = target;


		// The findRequired calls throw an exception naming the quoted field when the id is absent
		// from source, so every view listed here must exist in the layout.
		target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RongGridView.class);
		View view;
		// For clickable views, lookup and cast are split so the untyped reference can be kept for
		// listener removal while the activity field gets the typed one.
		view = Utils.findRequiredView(source, R.id.toGroupMembersRL, "field 'toGroupMembersRL' and method 'onViewClicked'");
		target.toGroupMembersRL = Utils.castView(view, R.id.toGroupMembersRL, "field 'toGroupMembersRL'", RelativeLayout.class);
		viewToGroupMembersRL = view;
		// The listener captures target, so the view keeps the activity reachable until unbind
		// clears it; the debouncing base class drops taps that arrive in quick succession, so one
		// gesture gives one onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.avatarRightArrowImageView, "field 'avatarRightArrowImageView' and method 'onViewClicked'");
		target.avatarRightArrowImageView = Utils.castView(view, R.id.avatarRightArrowImageView, "field 'avatarRightArrowImageView'", ImageView.class);
		viewAvatarRightArrow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The field name and the layout id differ here; the id groupNameTextView is what must
		// exist in the layout.
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.groupNameTextView, "field 'nameTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.nameRightArrowImageView, "field 'nameRightArrowImageView' and method 'onViewClicked'");
		target.nameRightArrowImageView = Utils.castView(view, R.id.nameRightArrowImageView, "field 'nameRightArrowImageView'", ImageView.class);
		viewNameRightArrow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.groupNameRL, "field 'groupNameRL' and method 'onViewClicked'");
		target.groupNameRL = Utils.castView(view, R.id.groupNameRL, "field 'groupNameRL'", RelativeLayout.class);
		viewGroupNameRL = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.noticeTextView, "field 'noticeTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.noticeRightArrowImageView, "field 'noticeRightArrowImageView' and method 'onViewClicked'");
		target.noticeRightArrowImageView = Utils.castView(view, R.id.noticeRightArrowImageView, "field 'noticeRightArrowImageView'", ImageView.class);
		viewNoticeRightArrow = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.noticeRL, "field 'noticeRL' and method 'onViewClicked'");
		target.noticeRL = Utils.castView(view, R.id.noticeRL, "field 'noticeRL'", RelativeLayout.class);
		viewNoticeRL = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.introduceTextView = Utils.findRequiredViewAsType(source, R.id.introduceTextView, "field 'introduceTextView'", TextView.class);
		// This arrow is bound without a listener, unlike the name and notice arrows; taps on the
		// introduce row arrive through introduceLL instead.
		target.introduceRightArrowImageView = Utils.findRequiredViewAsType(source, R.id.introduceRightArrowImageView, "field 'introduceRightArrowImageView'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.introduceLL, "field 'introduceLL' and method 'onViewClicked'");
		target.introduceLL = Utils.castView(view, R.id.introduceLL, "field 'introduceLL'", LinearLayout.class);
		viewIntroduceLL = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The switch is bound by id messageNotificationSwitch into field messageNoticeSwitch, and
		// its tap goes through the same shared click handler as the rows rather than a
		// checked-change listener.
		view = Utils.findRequiredView(source, R.id.messageNotificationSwitch, "field 'messageNoticeSwitch' and method 'onViewClicked'");
		target.messageNoticeSwitch = Utils.castView(view, R.id.messageNotificationSwitch, "field 'messageNoticeSwitch'", Switch.class);
		viewMessageNotificationSwitch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Field noNoticeLL is filled from id messageNotificationLL and gets no listener.
		target.noNoticeLL = Utils.findRequiredViewAsType(source, R.id.messageNotificationLL, "field 'noNoticeLL'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.buttonTextView, "field 'buttonTextView' and method 'onViewClicked'");
		target.buttonTextView = Utils.castView(view, R.id.buttonTextView, "field 'buttonTextView'", TextView.class);
		viewButtonTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.bottomButtonTextView, "field 'bottomButtonTextView' and method 'onViewClicked'");
		target.bottomButtonTextView = Utils.castView(view, R.id.bottomButtonTextView, "field 'bottomButtonTextView'", TextView.class);
		viewBottomButtonTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// avatarRL has no field in the activity; only this binding holds it, to attach and later
		// remove its click listener.
		viewAvatarRL = view = Utils.findRequiredView(source, R.id.avatarRL, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	/**
	 * Declared below the constructor but assigned by it.
	 */
	private View viewAvatarRL;
	@Override
	@CallSuper
	public void unbind() {
		GroupDetailAct target = this.target;
		// Reading and nulling target before any other work makes a second unbind fail here rather
		// than on the already-null view references below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gridView = null;
		target.toGroupMembersRL = null;
		target.avatarImageView = null;
		target.avatarRightArrowImageView = null;
		target.nameTextView = null;
		target.nameRightArrowImageView = null;
		target.groupNameRL = null;
		target.noticeTextView = null;
		target.noticeRightArrowImageView = null;
		target.noticeRL = null;
		target.introduceTextView = null;
		target.introduceRightArrowImageView = null;
		target.introduceLL = null;
		target.messageNoticeSwitch = null;
		target.noNoticeLL = null;
		target.buttonTextView = null;
		target.bottomButtonTextView = null;

		// Removing each listener drops the view's hold on the activity through the anonymous
		// listener; then the binding's own reference is cleared.
		viewToGroupMembersRL.setOnClickListener(null);
		viewToGroupMembersRL = null;
		viewAvatarRightArrow.setOnClickListener(null);
		viewAvatarRightArrow = null;
		viewNameRightArrow.setOnClickListener(null);
		viewNameRightArrow = null;
		viewGroupNameRL.setOnClickListener(null);
		viewGroupNameRL = null;
		viewNoticeRightArrow.setOnClickListener(null);
		viewNoticeRightArrow = null;
		viewNoticeRL.setOnClickListener(null);
		viewNoticeRL = null;
		viewIntroduceLL.setOnClickListener(null);
		viewIntroduceLL = null;
		viewMessageNotificationSwitch.setOnClickListener(null);
		viewMessageNotificationSwitch = null;
		viewButtonTextView.setOnClickListener(null);
		viewButtonTextView = null;
		viewBottomButtonTextView.setOnClickListener(null);
		viewBottomButtonTextView = null;
		viewAvatarRL.setOnClickListener(null);
		viewAvatarRL = null;
	}
}
