/*
 * A context card for a conversation that inflates its own layout and shows title, price, status
 * and an action button. bind fills the texts and wires two taps. The button calls the callback's
 * onActionClick. The card body uses a ContextCardClickListener, which calls onClicked and then
 * opens the banner link with the context saved in init. init must have run before bind, because
 * bind writes into the views it looks up.
 */
package com.aldemex.activity.common.widget.view;

import com.aldemex.activity.model.oldResponse.IMContext;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;

public class IMContextView extends LinearLayout {
    public Context context;
    public ImageView iconView;
    public TextView titleView;
    public TextView priceView;
    public TextView statusView;
    public TextView buttonView;
    public LinearLayout container;

    /**
     * onClicked has a default that forwards to onContextClick, so implementers only need
     * onContextClick and onActionClick unless they override it.
     */
    public interface Callback {
        /** The card was tapped (before its banner link opens). */
        default void onClicked() {
            onContextClick();
        }

        void onContextClick();

        void onActionClick();
    }

    public IMContextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // 供点击监听读取上下文
    public static Context contextOf(IMContextView view) {
        return view.context;
    }

    /**
     * Keeps the constructor's context for the click listener, then inflates the card and looks up
     * its views; every view field stays null until this runs.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;

        inflate(context, R.layout.act_im_context, this);

        container = ActUtil.findViewInView(this, R.id.ll);
        iconView = ActUtil.findViewInView(this, R.id.iv);
        titleView = ActUtil.findViewInView(this, R.id.title_tv);
        priceView = ActUtil.findViewInView(this, R.id.price_tv);
        statusView = ActUtil.findViewInView(this, R.id.status_tv);
        buttonView = ActUtil.findViewInView(this, R.id.button_tv);
    }

    /** Shows the conversation's context card; a tap opens its banner link, the button calls back. */
    public void bind(IMContext imContext, Callback callback) {
        titleView.setText(imContext.title);
        priceView.setText(imContext.price_str);
        statusView.setText(imContext.status_str);
        buttonView.setText(imContext.button_str);
        // The callback is captured here and is only called when the button is tapped.
        buttonView.setOnClickListener(v -> callback.onActionClick());
        // Each bind installs a fresh listener on the container, replacing the previous one, so a
        // rebound card opens the new item's banner link.
        ContextCardClickListener listener = new ContextCardClickListener();
        listener.callback = callback;
        listener.imContext = imContext;
        listener.contextView = this;
        container.setOnClickListener(listener);
    }
}
