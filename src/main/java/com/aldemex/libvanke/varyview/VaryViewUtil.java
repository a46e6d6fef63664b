/*
 * Builds a replace-style state wrapper for a view from three stock layouts, and fills in and shows
 * the empty state. Each state layout is inflated against the view's current parent, so its layout
 * attributes resolve without it being attached.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 *  替换view的工具类
 */
public class VaryViewUtil {
    private VaryViewUtil(){

    }

    /**
     * The parent is read at the moment of this call. A detached view gets state layouts inflated
     * with no parent, which drops their root layout parameters.
     */
    public static ReplaceViewWrapper wrap(View view){
        return new ReplaceViewWrapper.Builder()
                .setContentView(view)
                .setEmptyView(inflateLayout(view.getContext(), R.layout.vary_empty_layout, view))
                .setLoadingView(inflateLayout(view.getContext(),R.layout.vary_lottie_layout, view))
                .setErrorView(inflateLayout(view.getContext(), R.layout.vary_error_layout, view))
                .build();
    }

    private static View inflateLayout(Context context, int layoutRes, View curView) {
        ViewGroup parent = (ViewGroup) curView.getParent();

        return parent != null ? LayoutInflater.from(context).inflate(layoutRes, parent, false) : LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * Fills the empty view here, then passes the same message, icon, label and listener to
     * wrapper.showEmpty to show it.
     */
    public static void showStatus(ReplaceViewWrapper wrapper, String msg, String scheduleInfo, int icon, View.OnClickListener listener, String btnText){
        View view = wrapper.getEmptyView();;
        if (view != null) {
            TextView messageTv = (TextView) view.findViewById(R.id.message_tv);
            if (!TextUtils.isEmpty(msg)) {
                messageTv.setText(msg);
            } else {
                // An empty message falls back to the default no-data string.
                messageTv.setText(R.string.common_no_data);
            }


            //日程计划内容
            TextView scheduleInfoTv = (TextView) view.findViewById(R.id.schedule_info_tv);
            if (!TextUtils.isEmpty(scheduleInfo)){
                scheduleInfoTv.setVisibility(View.VISIBLE);
                scheduleInfoTv.setText(scheduleInfo);
            } else {
                scheduleInfoTv.setVisibility(View.GONE);
            }


            ImageView iconView = (ImageView) view.findViewById(R.id.message_icon);
            if (icon > 0){
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(icon);
            } else {
                iconView.setVisibility(View.GONE);
            }

            Button button = (Button) view.findViewById(R.id.refresh_btn);

            // Without a label the button keeps its previous text. The button is shown whenever a
            // listener is given.
            if(!TextUtils.isEmpty(btnText)){
                button.setText(btnText);
            }
            if (listener != null){
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(listener);
            } else {
                button.setVisibility(View.GONE);
            }
        }
        // Runs even without an empty view, in which case the wrapper does nothing.
        wrapper.showEmpty(msg, icon, btnText, listener);
    }
}
