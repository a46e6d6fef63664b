/*
 * Shows a bottom-sheet dialog that lists balance ledgers from a PropertyBalanceResponse and
 * reports the tapped one to the host. The static show methods replace any dialog already added
 * under this class's simple-name tag and pass every input through the argument Bundle.
 * initViewsAndEvents reads those arguments back, fills the header with a house or parking-space
 * name depending on type, and binds the list. onStart then sizes the window from the
 * available-item count. The listener is set only in onAttach, and only when the host context
 * implements OnSelSchemeListener; without it, tapping an item does nothing.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseDialogFragment;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.List;

public class PrepaySelSchemeDialogFragment extends BaseDialogFragment {

    public ImageView           closeImg;
    public TextView            titleTv;
    public TextView            houseTv;
    public TextView            totalAmountTv;
    public RecyclerView        recyclerView;
    /**
     * Taken from the shared pool when the fragment is constructed and handed to
     * CarModel.loadCarData, so that load is tied to this fragment; onDestroy clears it.
     */
    public RxManager           rxManager = RxManagerPool.getInstance().obtainManager();
    public PropertyBalanceResponse balanceResponse;
    public OnSelSchemeListener listener;
    /**
     * When true, the total-balance line is hidden, and so are each row's amount and frozen-amount
     * text.
     */
    public boolean carIdentify    = false;
    /**
     * A value of 2 selects the parking-space header; any other value selects the house header. It
     * defaults to 1 when the argument is missing.
     */
    public int                         type;
    /**
     * House or carport code used to look up the header name.
     */
    public String                      code;
    /**
     * Set only by showWithCarport; when present, its name is used directly instead of a lookup by
     * code.
     */
    public CarResponse.CarportData carport;

    /**
     * 订单方案选择监听
     */
    public interface OnSelSchemeListener {
        /**
         * Receives the tapped item just before the dialog dismisses itself.
         */
        void onSchemeSelected(PropertyBalanceResponse.BalanceListItem scheme);

        void onCodeSelected(String code);
    }

    /**
     * Any existing instance is removed in the same transaction that adds the new one, so at most
     * one stays under this tag. commitAllowingStateLoss lets this run after the host saved its
     * state, though such a commit may not survive a restore.
     */
    public static void show(FragmentManager fm, PropertyBalanceResponse balanceResponse, int extra, int type, String code) {
        PrepaySelSchemeDialogFragment prepaySelSchemeDialogFragment = (PrepaySelSchemeDialogFragment) fm.findFragmentByTag(PrepaySelSchemeDialogFragment.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        if (prepaySelSchemeDialogFragment != null) {
            ft.remove(prepaySelSchemeDialogFragment);
        }
        PrepaySelSchemeDialogFragment fragment = new PrepaySelSchemeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("extra", extra);
        args.putSerializable("data", balanceResponse);
        args.putInt("type", type);
        args.putString("code", code);
        fragment.setArguments(args);

        ft.add(fragment, PrepaySelSchemeDialogFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Same as show, but also stores carport and carIdentify; show leaves them out, so they read
     * back as null and false.
     */
    public static void showWithCarport(FragmentManager fm, PropertyBalanceResponse balanceResponse, int extra, int type, String code, CarResponse.CarportData carport, boolean carIdentify) {
        PrepaySelSchemeDialogFragment prepaySelSchemeDialogFragment = (PrepaySelSchemeDialogFragment) fm.findFragmentByTag(PrepaySelSchemeDialogFragment.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        if (prepaySelSchemeDialogFragment != null) {
            ft.remove(prepaySelSchemeDialogFragment);
        }
        PrepaySelSchemeDialogFragment fragment = new PrepaySelSchemeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("extra", extra);
        args.putSerializable("data", balanceResponse);
        args.putInt("type", type);
        args.putString("code", code);
        args.putSerializable("carport", carport);
        args.putBoolean("carIdentify", carIdentify);
        fragment.setArguments(args);

        ft.add(fragment, PrepaySelSchemeDialogFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.dialog_prepay_sel_scheme;
    }

    @Override
    public View getLoadingTargetView() {
        // Returns null until initViewsAndEvents has found the list view.
        return recyclerView;
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        if (view == null) {
            return;
        }

        closeImg = view.findViewById(R.id.close_img);
        titleTv = view.findViewById(R.id.title_tv);
        houseTv = view.findViewById(R.id.house_tv);
        totalAmountTv = view.findViewById(R.id.total_amount_tv);
        recyclerView = view.findViewById(R.id.recycler_view);

        Bundle args = getArguments();
        // Without arguments the views are found, but the close button is not wired and no list is
        // bound.
        if (args == null) {
            return;
        }
        closeImg.setOnClickListener(v -> dismissAllowingStateLoss());

        int extra = args.getInt("extra");
        type = args.getInt("type", 1);
        // Bundle.getString with a default returns the default when the key is absent or holds
        // null, so a null code from show falls back to the current house code.
        code = args.getString("code", ZZEContext.getInstance().getHouseCode());
        carport = (CarResponse.CarportData) args.getSerializable("carport");
        carIdentify = args.getBoolean("carIdentify", false);
        ViewExtensionsKt.setVisible(totalAmountTv, !carIdentify);

        balanceResponse = (PropertyBalanceResponse) args.getSerializable("data");
        // The check always uses the available list, so in view mode (extra 1) the dialog also ends
        // here when no item is available, even if balance_list has entries.
        if (balanceResponse == null || balanceResponse.getAvailableList() == null || balanceResponse.getAvailableList().size() == 0) {
            totalAmountTv.setText("预缴总余额：¥0");
            if (type == 2) {
                if (carport != null) {
                    houseTv.setText("预缴车位：" + carport.parking_name);
                } else {
                    // If the lookup finds nothing, the header keeps whatever text the layout gives
                    // it.
                    CarResponse.CarportData carportData = CarModel.getInstance().findCarportByCode(code);
                    if (carportData != null) {
                        houseTv.setText("预缴车位：" + carportData.parking_name);
                    }
                }
            } else {
                UserHouse userHouse = UserModel.getInstance().findHouseByCode(code);
                houseTv.setText("预缴房屋：" + userHouse.getReadableHouseName());
            }
            // Ends with the empty view and returns before any adapter is created.
            showEmpty("暂无账本", R.mipmap.icon_empty_bill, null, null);
            return;
        }

        //0=预缴账本 1=查看账本
        if (extra == 0) {
            titleTv.setText("选择预缴账本");
            if (type == 2) {
                // Car data is loaded first and the header is set in onDone, so the lookup by code
                // runs on loaded data; the empty branch above looks up without loading.
                CarModel.getInstance().loadCarData(rxManager, this, new CarModel.Callback() {
                    @Override
                    public void onDone() {
                        if (carport != null) {
                            houseTv.setText("预缴车位：" + carport.parking_name);
                        } else {
                            CarResponse.CarportData carportData = CarModel.getInstance().findCarportByCode(code);
                            if (carportData != null) {
                                houseTv.setText("预缴车位：" + carportData.parking_name);
                            }
                        }
                    }

                }, true);

            } else {
                String houseName = UserModel.getInstance().findHouseByCode(code).getReadableHouseName();

                houseTv.setText("预缴房屋：" + houseName);
            }

            totalAmountTv.setText("预缴总余额：¥" + DigitalUtil.formatAmount(balanceResponse.getAvailableTotalBalance()));
        } else {
            //无房屋数据，无总余额
            titleTv.setText("选择账本");
            // INVISIBLE keeps the header's space in the layout, while GONE on the total line
            // collapses it.
            houseTv.setVisibility(View.INVISIBLE);
            totalAmountTv.setVisibility(View.GONE);
        }

        // View mode (extra 1) lists every ledger in balance_list; selection mode lists only
        // getAvailableList.
        final QuickAdapter<PropertyBalanceResponse.BalanceListItem> adapter = new QuickAdapter<PropertyBalanceResponse.BalanceListItem>(R.layout.scheme_item_layout, extra == 1 ? balanceResponse.balance_list : balanceResponse.getAvailableList()) {
            @Override
            public void convert(BaseViewHolder holder, PropertyBalanceResponse.BalanceListItem item) {
                // The frame image is shown only for items that are not available.
                holder.setGone(R.id.frame_img, item.isAvailable());
                holder.setText(R.id.amount_tv, PrepaySelSchemeDialogFragment.this.getString(R.string.price_of
                        , DigitalUtil.formatStringAmount(item.free_balance)));
                holder.setGone(R.id.amount_tv, carIdentify);
                // Hidden in carIdentify mode or when freeze_balance is not positive; for example,
                // a freeze_balance of 0 hides the line.
                holder.setGone(R.id.freeze_tv, carIdentify || !DigitalUtil.isPositive(item.freeze_balance));
                holder.setText(R.id.freeze_tv, DigitalUtil.formatStringAmount(item.freeze_balance) + "元冻结中");
                holder.setText(R.id.name_tv, item.formatName);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(getContext(), 20));
        adapter.attachRecyclerView(recyclerView);
        // Passes the typed adapter so the click handler can read items without a cast.
        adapter.setOnItemClickListener((_adapter, _view, _position) -> onSchemeItemClick(adapter, _adapter, _view, _position));
    }

    /**
     * Returns silently when there is no listener or no item at the position. Otherwise it notifies
     * the listener first and then dismisses, so the callback runs while the dialog is still
     * attached.
     */
    public final void onSchemeItemClick(QuickAdapter<PropertyBalanceResponse.BalanceListItem> adapter, BaseQuickAdapter _adapter, View _view, int _position) {
        PropertyBalanceResponse.BalanceListItem scheme = adapter.getItem(_position);
        if (listener == null || scheme == null) {
            return;
        }
        listener.onSchemeSelected(scheme);
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the host context is checked, so a parent fragment implementing the interface is not
        // picked up.
        if (context instanceof OnSelSchemeListener) {
            listener = (OnSelSchemeListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built; a theme of 0 keeps the default dialog
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxManager.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The back key cancels the dialog, but a tap outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            List<PropertyBalanceResponse.BalanceListItem> list = balanceResponse != null ? balanceResponse.getAvailableList() : null;
            // More than five available items gives a fixed 440dp height, with the list scrolling
            // inside it; for example, six items give 440dp, while five give wrap-content.
            if (list != null && list.size() > 5) {
                params.height = DisplayUtil.dp2px(440.0f);
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.dimAmount = 0.5f;
            // Anchors the full-width sheet to the bottom of the screen and dims what is behind it
            // by half.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
