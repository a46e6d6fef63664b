/*
 * Builds a themed dialog whose header, body and action footer are made in code and stacked with
 * ConstraintLayout constraints. The nested builder gathers settings through public fields and
 * fluent setters. Its create() makes the CustomDialog, wraps the dialog view in a QMUI root layout
 * and builds the header, body and footer through the overridden hooks. It then chains those three
 * sections vertically and copies the texts and the input field onto the dialog. Each view reads
 * its margins, gravity, size and background from a theme style through one shared styleable,
 * applied by the apply*Style helpers after the view gets its base constraints.
 */
package com.aldemex.baseui.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.aldemex.activity.R;

import java.util.List;

/**
 * Holds the values the builder copies in at the end of create(); the setters only store them and
 * do not touch any view.
 */
public class CustomDialog extends QMUIDialog {
    public CharSequence summaryText;
    public CharSequence contentText;
    public String title;
    /**
     * Receives the builder's mTitle, which holds the text given to the builder's setDialogMessage.
     */
    public String message;
    /**
     * Holds the builder's own EditText by reference, so reading it reflects what the user has
     * typed at that moment.
     */
    public EditText inputField;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns null only when no field was attached. create() always attaches the field, even when
     * it is hidden, so a hidden field still returns whatever text it holds.
     */
    public String getInputText() {
        return inputField != null ? inputField.getText().toString() : null;
    }

    public void setContentText(CharSequence text) {
        this.contentText = text;
    }

    public void setInputField(EditText editText) {
        this.inputField = editText;
    }

    public void setSummaryText(CharSequence text) {
        this.summaryText = text;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setDialogMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the views it builds in public fields so that create(), the style helpers and the
     * visibility checks can reach them after each hook returns. Settings are read only while
     * create() runs, so setter calls made after create() do not change a dialog already built.
     */
    public static class BaseStyleDialogBuilder extends QMUIDialogBuilder<BaseStyleDialogBuilder> {
        public int iconResId;
        public String iconUrl;
        public int avatarResId;
        public String avatarUrl;
        public QMUISkinManager skinManager;
        public QMUIDialogView.OnDecorationListener decorationListener;
        public QMUIRadiusImageView2 avatarView;
        public ImageView iconView;
        public TextView messageView;
        public TextView titleView;
        public ConstraintLayout headerLayout;
        /**
         * Written into the dialog view's layout params in create(); the default lets the view size
         * to its content.
         */
        public int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Only positive values cap the dialog view, so the default -1 and also 0 both leave its
         * width uncapped.
         */
        public int maxWidth = -1;
        /**
         * Passed to the root layout in create(). In float arithmetic 3f / 4 is 0.75, whereas the
         * integer 3 / 4 would give 0.
         */
        public float maxPercent = 3f / 4;
        public Context context;
        public ConstraintLayout bodyLayout;
        public EditText inputView;
        public View topSpacerView;
        public View bottomSpacerView;
        public TextView summaryView;
        public TextView contentView;
        public CharSequence summaryText;
        public CharSequence contentText;
        public String title;
        public String inputText;
        public String inputHint;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        /**
         * Checked in onCreateContent after styling. When false, which is the default, the input
         * field is hidden but is still built and handed to the dialog.
         */
        public boolean showInput;

        public BaseStyleDialogBuilder(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Appends to the inherited action list and keeps any actions added earlier.
         * DialogAction.toCustomActions produces a list in this shape, and passing null makes
         * addAll throw.
         */
        public BaseStyleDialogBuilder addActions(List<CustomDialogAction> actions) {
            mActions.addAll(actions);
            return this;
        }

        @Override
        protected boolean hasTitle() {
            // A header is built when the inherited check passes or when any of title, icon URL,
            // icon resource, avatar resource or avatar URL is set. Resource ids count only when
            // positive, so 0 means none.
            return super.hasTitle() ||
                    !QMUILangHelper.isNullOrEmpty(title) ||
                    !QMUILangHelper.isNullOrEmpty(iconUrl) ||
                    iconResId > 0 ||
                    avatarResId > 0 ||
                    !QMUILangHelper.isNullOrEmpty(avatarUrl);
        }

        @Override
        public QMUIDialog create(int style) {
            // The dialog is made first so that every view below is built with its themed context
            // rather than the context the builder was given.
            mDialog = new CustomDialog(context, style);
            final Context context = mDialog.getContext();
            mDialogView = onCreateDialogView(context);
            mDialogView.setId(R.id.C);
            // The root layout wraps the dialog view. The view is read back from the root after
            // configRootLayout, so later steps work on the instance the root holds.
            mRootView = new QMUIDialogRootLayout(context, mDialogView, onCreateDialogLayoutParams());
            mRootView.setMaxPercent(maxPercent);
            // Container styling takes the layout params the view has at this point and edits them,
            // which is why it runs after the root has taken the view.
            applyContainerStyle(mDialogView);
            configRootLayout(mRootView);
            mDialogView = mRootView.getDialogView();
            mDialogView.setOnDecorationListener(decorationListener);
            View header = onCreateTitle(mDialog, mDialogView, context);
            View content = onCreateContent(mDialog, mDialogView, context);
            // Called before onCreateOperatorLayout builds the footer. The 1 dp thickness is turned
            // into pixels for the screen density.
            setActionDivider(QMUIDisplayHelper.dpToPx(1), R.attr.n, 0, 0);
            View footer = onCreateOperatorLayout(mDialog, mDialogView, context);
            // The section constraints below point at view ids, so any section still lacking one
            // gets a fallback. The header and body already carry ids from their hooks, so here
            // this only affects a footer without an id.
            ensureViewId(header, R.id.i);
            ensureViewId(footer, R.id.h);
            ensureViewId(content, R.id.g);
            // The header's bottom ties to the nearest section below: body, else footer, else the
            // parent's bottom. For example, with no body but a footer, the header's bottom meets
            // the footer's top and the footer's top meets the header's bottom.
            if (header != null) {
                ConstraintLayout.LayoutParams params = onCreateTitleLayoutParams(context);
                if (null != content) {
                    params.bottomToTop = content.getId();
                } else if (null != footer) {
                    params.bottomToTop = footer.getId();
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                mDialogView.addView(header, params);
            }
            // As written, onCreateContent always returns the body, so this branch always runs
            // here. The null paths for content only matter if a subclass returns null.
            if (content != null) {
                ConstraintLayout.LayoutParams params = onCreateContentLayoutParams(context);
                if (null != header) {
                    params.topToBottom = header.getId();
                } else {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (null != footer) {
                    params.bottomToTop = footer.getId();
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                // Keeps the body within the space between header and footer; the root layout's
                // max percent still caps the dialog.
                params.constrainedHeight = true;
                mDialogView.addView(content, params);
            }
            // The footer's top ties to the nearest section above: body, else header, else the
            // parent's top.
            if (footer != null) {
                ConstraintLayout.LayoutParams params = onCreateOperatorLayoutLayoutParams(context);
                if (null != content) {
                    params.topToBottom = content.getId();
                } else if (null != header) {
                    params.topToBottom = header.getId();
                } else {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                mDialogView.addView(footer, params);
            }
            // Only the width is replaced. maxWidth applies only when positive, so a builder that
            // never sets it leaves the dialog view uncapped.
            ViewGroup.LayoutParams params = mDialogView.getLayoutParams();
            params.width = dialogWidth;
            if (maxWidth > 0) {
                mDialogView.setMaxWidth(maxWidth);
            }
            mDialogView.setLayoutParams(params);
            mDialog.addContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These flags default to false in Java. A builder that never calls the setters gives a
            // dialog that neither the back key nor a touch outside cancels.
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            mDialog.setSkinManager(skinManager);
            // The texts are copied after onAfterCreate. The casts hold because mDialog was made as
            // a CustomDialog at the top. The message comes from mTitle, and the input field is
            // passed by reference so the dialog reads live typing.
            onAfterCreate(mDialog, mRootView, context);
            ((CustomDialog) mDialog).setDialogTitle(title);
            ((CustomDialog) mDialog).setDialogMessage(mTitle);
            ((CustomDialog) mDialog).setSummaryText(summaryText);
            ((CustomDialog) mDialog).setContentText(contentText);
            ((CustomDialog) mDialog).setInputField(inputView);
            return mDialog;
        }

        /**
         * Sets the id only when the view has none, so an id given earlier is kept; a null view is
         * ignored.
         */
        public final void ensureViewId(@Nullable View v, int id) {
            if (v != null && v.getId() == View.NO_ID) {
                v.setId(id);
            }
        }

        @Override
        protected View onCreateTitle(@NonNull QMUIDialog dialog, @NonNull QMUIDialogView root, @NonNull Context context) {
            // With no title source the header is skipped and null is returned, which create()
            // treats as having no header.
            if (hasTitle()) {
                // The message line shows mTitle, the inherited field that setDialogMessage fills.
                messageView = new TextView(context);
                messageView.setId(R.id.B);
                messageView.setText(mTitle);
                messageView.setGravity(Gravity.CENTER);
                titleView = new TextView(context);
                titleView.setId(R.id.y);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                iconView = new ImageView(context);
                iconView.setId(R.id.z);
                headerLayout = new ConstraintLayout(context);
                headerLayout.setId(R.id.r);
                // Size 0 by 0 with all four edges tied to the header makes the icon stretch over
                // the whole header, unless its style sets a width or height. It is added first, so
                // it is drawn beneath the other header views.
                ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(0, 0);
                iconParams.rightToRight = R.id.r;
                iconParams.leftToLeft = R.id.r;
                iconParams.topToTop = R.id.r;
                iconParams.bottomToBottom = R.id.r;
                headerLayout.addView(iconView, iconParams);

                // The avatar's style attribute goes to its constructor and is also used later by
                // applyHeaderStyles for its layout.
                avatarView = new QMUIRadiusImageView2(context, null, R.attr.A);
                avatarView.setId(R.id.A);

                // An icon URL wins over a resource id; with neither, the icon is hidden. Glide
                // loads the URL into the view asynchronously.
                if (!QMUILangHelper.isNullOrEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl)
                            .into(iconView);
                } else {
                    if (iconResId > 0) {
                        iconView.setImageResource(iconResId);
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                }

                // The avatar is tied to the header's top and both sides, which centres it at the
                // top.
                ConstraintLayout.LayoutParams avatarParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                avatarParams.topToTop = R.id.r;
                avatarParams.leftToLeft = R.id.r;
                avatarParams.rightToRight = R.id.r;
                avatarView.setLayoutParams(avatarParams);
                // Same order of precedence as the icon: URL, then a positive resource id,
                // otherwise hidden.
                if (!QMUILangHelper.isNullOrEmpty(avatarUrl)) {
                    Glide.with(context).load(avatarUrl)
                            .into(avatarView);
                } else {
                    if (avatarResId > 0) {
                        avatarView.setImageResource(avatarResId);
                    } else {
                        avatarView.setVisibility(View.GONE);
                    }
                }

                // The title sits under the avatar. When the avatar is GONE, ConstraintLayout
                // reduces it to a point at the header's top, so the title moves up to the top.
                ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.topToBottom = R.id.A;
                titleParams.leftToLeft = R.id.r;
                titleParams.rightToRight = R.id.r;
                titleView.setLayoutParams(titleParams);

                // The message sits under the title and is also tied to the header's bottom, which
                // closes the vertical run inside the header.
                ConstraintLayout.LayoutParams messageParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                messageParams.topToBottom = R.id.y;
                messageParams.bottomToBottom = R.id.r;
                messageParams.leftToLeft = R.id.r;
                messageParams.rightToRight = R.id.r;
                messageView.setLayoutParams(messageParams);

                // Styling runs before the title, message and avatar are added to the header. Each
                // helper edits the layout params already set above, adding the theme's gravity,
                // margins and size.
                applyHeaderStyles();

                headerLayout.addView(titleView);
                headerLayout.addView(messageView);
                headerLayout.addView(avatarView);
            } else {
                return null;
            }

            // Visibility is decided after styling. An empty or null title or message is hidden,
            // and the line below it moves up.
            if (QMUILangHelper.isNullOrEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }

            if (QMUILangHelper.isNullOrEmpty(mTitle)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
            }
            return headerLayout;
        }

        /**
         * Reads the W2 attributes from the style that defStyleAttr points to in the theme, with no
         * XML attribute set, and edits the view's ConstraintLayout params in place. Only
         * attributes the style defines are visited, so the horizontal constraints change only when
         * the style gives a gravity.
         */
        public void applyViewLayoutStyle(View view, int defStyleAttr, ConstraintLayout parent) {
            if (view == null) {
                return;
            }
            TypedArray typedArray = view.getContext().obtainStyledAttributes(null, R.styleable.W2, defStyleAttr, 0);
            // The view must already hold ConstraintLayout params or have none; any other params
            // type fails this cast.
            ConstraintLayout.LayoutParams targetParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (targetParams == null) {
                targetParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                // A value of 1 ties only the left edge to the parent and 3 only the right edge;
                // any other value, including the fallback 2, ties both edges so the view centres.
                // For example, gravity 3 on the title clears leftToLeft and keeps rightToRight on
                // the header.
                if (index == R.styleable.W2_customDialog_gravity) {
                    int gravity = typedArray.getInt(index, 2);
                    if (gravity == 1) {
                        targetParams.leftToLeft = parent.getId();
                        targetParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                    } else if (gravity == 3) {
                        targetParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                        targetParams.rightToRight = parent.getId();
                    } else {
                        targetParams.leftToLeft = parent.getId();
                        targetParams.rightToRight = parent.getId();
                    }
                } else if (index == R.styleable.W2_customDialog_marginBottom) {
                    targetParams.bottomMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginTop) {
                    targetParams.topMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginLeft) {
                    // The same size is written as both the left margin and the start margin; the
                    // right margin below is also written as the end margin.
                    targetParams.leftMargin = typedArray.getDimensionPixelSize(index, 0);
                    targetParams.setMarginStart(typedArray.getDimensionPixelSize(index, 0));
                } else if (index == R.styleable.W2_customDialog_marginRight) {
                    targetParams.rightMargin = typedArray.getDimensionPixelSize(index, 0);
                    targetParams.setMarginEnd(typedArray.getDimensionPixelSize(index, 0));
                } else if (index == R.styleable.W2_customDialog_background) {
                    view.setBackground(typedArray.getDrawable(index));
                } else if (index == R.styleable.W2_customDialog_height) {
                    targetParams.height = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (index == R.styleable.W2_customDialog_width) {
                    targetParams.width = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            // The array is recycled once the loop is done. constrainedWidth keeps a wrap-content
            // view inside its left and right constraints, so long text wraps.
            typedArray.recycle();
            targetParams.constrainedWidth = true;
            view.setLayoutParams(targetParams);
        }

        /**
         * Unlike applyViewLayoutStyle, gravity is collected during the loop and applied afterwards
         * with start and end constraints. An image is therefore centred even when its style has no
         * gravity. Background is not read for images.
         */
        public void applyImageStyle(ImageView view, int defStyleAttr, ConstraintLayout parent) {
            if (view == null) {
                return;
            }
            TypedArray typedArray = view.getContext().obtainStyledAttributes(null, R.styleable.W2, defStyleAttr, 0);
            ConstraintLayout.LayoutParams targetParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (targetParams == null) {
                targetParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int count = typedArray.getIndexCount();
            // Starts at 2 so that the else branch below centres the image when the style gives no
            // gravity.
            int gravity = 2;
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                if (index == R.styleable.W2_customDialog_gravity) {
                    gravity = typedArray.getInt(index, 2);
                } else if (index == R.styleable.W2_customDialog_marginBottom) {
                    targetParams.bottomMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginTop) {
                    targetParams.topMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginLeft) {
                    targetParams.leftMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginRight) {
                    targetParams.rightMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_height) {
                    targetParams.height = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (index == R.styleable.W2_customDialog_width) {
                    targetParams.width = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
            typedArray.recycle();

            // 1 aligns the image to the start side and 3 to the end side; any other value ties
            // both. The left and right constraints set in onCreateTitle stay in place alongside
            // these.
            if (gravity == 1) {
                targetParams.startToStart = parent.getId();
                targetParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            } else if (gravity == 3) {
                targetParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                targetParams.endToEnd = parent.getId();
            } else {
                targetParams.startToStart = parent.getId();
                targetParams.endToEnd = parent.getId();
            }
            targetParams.constrainedWidth = true;
            view.setLayoutParams(targetParams);
        }

        /**
         * Besides layout, this handles the hint, the hint colour, the showInput flag and fake-bold
         * text. It runs after onCreateContent sets the builder's hint, so a hint from the style
         * replaces it.
         */
        public void applyInputStyle(EditText view, int defStyleAttr, ConstraintLayout parent) {
            if (view == null) {
                return;
            }
            TypedArray typedArray = view.getContext().obtainStyledAttributes(null, R.styleable.W2, defStyleAttr, 0);
            ConstraintLayout.LayoutParams targetParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (targetParams == null) {
                targetParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                if (index == R.styleable.W2_customDialog_height) {
                    targetParams.height = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (index == R.styleable.W2_customDialog_width) {
                    targetParams.width = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (index == R.styleable.W2_customDialog_marginBottom) {
                    targetParams.bottomMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginTop) {
                    targetParams.topMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginLeft) {
                    targetParams.leftMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginRight) {
                    targetParams.rightMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_background) {
                    view.setBackground(typedArray.getDrawable(index));
                } else if (index == R.styleable.W2_customDialog_hint) {
                    view.setHint(typedArray.getString(index));
                } else if (index == R.styleable.W2_customDialog_hintTextColor) {
                    view.setHintTextColor(typedArray.getColorStateList(index));
                } else if (index == R.styleable.W2_customDialog_showInput) {
                    // When the style sets this flag, it overwrites any earlier setShowInput value,
                    // because onCreateContent runs this styling before it checks showInput.
                    showInput = typedArray.getBoolean(index, false);
                } else if (index == R.styleable.W2_customDialog_typeface) {
                    // 1, which is also the fallback, turns fake bold off and 2 turns it on. Any
                    // other value leaves the paint unchanged.
                    int typefaceStyle = typedArray.getInt(index, 1);
                    switch (typefaceStyle) {
                        case 1:
                            view.getPaint().setFakeBoldText(false);
                            break;
                        case 2:
                            view.getPaint().setFakeBoldText(true);
                            break;
                    }
                }
            }

            typedArray.recycle();
            targetParams.constrainedWidth = true;
            view.setLayoutParams(targetParams);
        }

        /**
         * For each view, the text appearance is applied before the layout style. bodyLayout is
         * passed as the parent whose id the gravity constraints use, so it must already be built.
         */
        public void applyContentStyles() {
            QMUIResHelper.assignTextViewWithAttr(summaryView, R.attr.x);
            QMUIResHelper.assignTextViewWithAttr(contentView, R.attr.u);
            applyViewLayoutStyle(summaryView, R.attr.x, bodyLayout);
            applyViewLayoutStyle(contentView, R.attr.u, bodyLayout);
            QMUIResHelper.assignTextViewWithAttr(inputView, R.attr.v);
            applyInputStyle(inputView, R.attr.v, bodyLayout);
        }

        /**
         * headerLayout must already exist, because the layout helpers tie gravity constraints to
         * its id.
         */
        public void applyHeaderStyles() {
            QMUIResHelper.assignTextViewWithAttr(messageView, R.attr.z);
            QMUIResHelper.assignTextViewWithAttr(titleView, R.attr.y);
            applyViewLayoutStyle(messageView, R.attr.z, headerLayout);
            applyViewLayoutStyle(titleView, R.attr.y, headerLayout);
            applyImageStyle(iconView, R.attr.w, headerLayout);
            applyImageStyle(avatarView, R.attr.A, headerLayout);
        }

        /**
         * Styles the dialog view itself with FrameLayout params. Padding is always set, with 0 for
         * any side the style leaves out, so earlier padding is replaced; a style with only a top
         * padding of 16 px gives padding (0, 16, 0, 0).
         */
        public final void applyContainerStyle(View view) {
            if (view == null) {
                return;
            }

            TypedArray typedArray = view.getContext().obtainStyledAttributes(null, R.styleable.W2, R.attr.B, 0);
            // The view must already hold FrameLayout params or have none; any other params type
            // fails this cast.
            FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (targetParams == null) {
                targetParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            int count = typedArray.getIndexCount();
            int pl = 0, pt = 0, pr = 0, pb = 0;
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                if (index == R.styleable.W2_customDialog_marginBottom) {
                    targetParams.bottomMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginTop) {
                    targetParams.topMargin = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_marginLeft) {
                    targetParams.leftMargin = typedArray.getDimensionPixelSize(index, 0);
                    targetParams.setMarginStart(typedArray.getDimensionPixelSize(index, 0));
                } else if (index == R.styleable.W2_customDialog_marginRight) {
                    targetParams.rightMargin = typedArray.getDimensionPixelSize(index, 0);
                    targetParams.setMarginEnd(typedArray.getDimensionPixelSize(index, 0));
                } else if (index == R.styleable.W2_customDialog_background) {
                    view.setBackground(typedArray.getDrawable(index));
                } else if (index == R.styleable.W2_customDialog_height) {
                    targetParams.height = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (index == R.styleable.W2_customDialog_width) {
                    targetParams.width = typedArray.getLayoutDimension(index, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (index == R.styleable.W2_customDialog_paddingTop) {
                    pt = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_paddingBottom) {
                    pb = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_paddingLeft) {
                    pl = typedArray.getDimensionPixelSize(index, 0);
                } else if (index == R.styleable.W2_customDialog_paddingRight) {
                    pr = typedArray.getDimensionPixelSize(index, 0);
                }
            }
            typedArray.recycle();

            view.setPadding(pl, pt, pr, pb);
            view.setLayoutParams(targetParams);
        }

        @Override
        protected View onCreateContent(@NonNull QMUIDialog dialog, @NonNull QMUIDialogView root, @NonNull Context context) {
            contentView = new TextView(context);
            summaryView = new TextView(context);
            bodyLayout = new ConstraintLayout(context);
            topSpacerView = new View(context);
            bottomSpacerView = new View(context);
            contentView.setGravity(Gravity.CENTER);
            // Makes link spans in the content text respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            summaryView.setGravity(Gravity.CENTER);

            contentView.setId(R.id.v);
            summaryView.setId(R.id.x);
            bodyLayout.setId(R.id.t);
            topSpacerView.setId(R.id.u);
            bottomSpacerView.setId(R.id.s);
            // The input field is always built, even when it will be hidden, so that create() can
            // hand it to the dialog.
            inputView = new EditText(context);
            inputView.setId(R.id.w);

            bodyLayout.addView(inputView);
            inputView.setText(inputText);
            inputView.setHint(inputHint);
            bodyLayout.addView(summaryView);
            bodyLayout.addView(contentView);
            contentView.setText(contentText);
            summaryView.setText(summaryText);

            // Width 0 with both sides tied to the body means match constraints, so each text spans
            // the body. The summary runs from the body's top to the content, the content runs from
            // the summary to the input, and the input ends at the body's bottom.
            ConstraintLayout.LayoutParams summaryViewLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            summaryViewLayoutParams.topToTop = R.id.t;
            summaryViewLayoutParams.bottomToTop = R.id.v;
            summaryViewLayoutParams.leftToLeft = R.id.t;
            summaryViewLayoutParams.rightToRight = R.id.t;
            summaryView.setLayoutParams(summaryViewLayoutParams);

            ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.topToBottom = R.id.x;
            contentParams.bottomToTop = R.id.w;
            contentParams.leftToLeft = R.id.t;
            contentParams.rightToRight = R.id.t;

            contentView.setLayoutParams(contentParams);

            ConstraintLayout.LayoutParams inputTextViewLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputTextViewLayoutParams.topToBottom = R.id.v;
            inputTextViewLayoutParams.bottomToBottom = R.id.t;
            inputTextViewLayoutParams.leftToLeft = R.id.t;
            inputTextViewLayoutParams.rightToRight = R.id.t;
            inputView.setLayoutParams(inputTextViewLayoutParams);

            applyContentStyles();

            // Checked only after applyContentStyles, so the showInput value the style sets is the
            // one that counts.
            if (!showInput) {
                inputView.setVisibility(View.GONE);
            }

            // A null or empty content is hidden; a null summary below likewise leaves the content
            // at the top of the chain.
            if (QMUILangHelper.isNullOrEmpty(contentText)) {
                contentView.setVisibility(View.GONE);
            }

            if (QMUILangHelper.isNullOrEmpty(summaryText)) {
                summaryView.setVisibility(View.GONE);
            }
            return bodyLayout;
        }

        public BaseStyleDialogBuilder setShowInput(boolean showInput) {
            this.showInput = showInput;
            return this;
        }

        /**
         * Stored and applied in create(); without a call the dialog is not cancelable.
         */
        public BaseStyleDialogBuilder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            return this;
        }

        public BaseStyleDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * A null or empty summary hides the summary line in the body.
         */
        public BaseStyleDialogBuilder setSummary(CharSequence summary) {
            this.summaryText = summary;
            return this;
        }

        /**
         * A null or empty text hides the content view. Any link spans it holds become tappable.
         */
        public BaseStyleDialogBuilder setContentText(CharSequence content) {
            this.contentText = content;
            return this;
        }

        /**
         * Prefills the input field; a hint from the input style is applied after the builder's
         * hint and replaces it.
         */
        public BaseStyleDialogBuilder setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public BaseStyleDialogBuilder setInputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        /**
         * Applies only when positive and is measured in pixels.
         */
        public BaseStyleDialogBuilder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * Also makes hasTitle pass through the inherited check, so the message alone is enough to
         * build a header.
         */
        public BaseStyleDialogBuilder setDialogMessage(String content) {
            // The message goes into the inherited field mTitle, which the header reads and which is
            // copied to the dialog.
            this.mTitle = content;
            return this;
        }

        /**
         * Used only when positive and when no avatar URL is set, since a URL takes precedence.
         */
        public BaseStyleDialogBuilder setAvatarResId(int avatarResId) {
            this.avatarResId = avatarResId;
            return this;
        }

        /**
         * Loaded with Glide into the avatar view and takes precedence over the avatar resource id.
         */
        public BaseStyleDialogBuilder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }
    }
}
