/*
 * Builds the actions offered in a butler chat in two forms: ButlerPlugin records (title, color,
 * icon, click callback) for the app's own panel, and RongIM IPluginModule instances for the
 * conversation extension. Both builders use the same ButlerModel feature codes to gate the same
 * six services in the same order, so adding or removing a service means changing both. Camera or
 * photo comes first, and call and complain come last. Each click either routes through
 * RouteDispatch or asks for a runtime permission first, and it records a visit through
 * VisitManager once the action goes ahead.
 */
package com.aldemex.activity.module.im;

import android.Manifest;
import android.content.Intent;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.module.im.rc.message.plugin.CallPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.ComplainPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.FwjTaskPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.HelpPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.HouseRentPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.HouseSalePlugin;
import com.aldemex.activity.module.im.rc.message.plugin.PhotoPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.RepairPlugin;
import com.aldemex.activity.module.im.rc.message.plugin.WaterPlugin;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PermissionAction;

public class PluginManager {

    /**
     * Returns a new list on each call. Every callback captures the fragment, so it reads the
     * fragment's activity and context when clicked, not when built. Example: if only ZFC1016 is
     * enabled, the list is camera, repair, call, complain.
     */
    public static List<ButlerPlugin> buildButlerPlugins(ConversationFragment fragment) {
        List<ButlerPlugin> plugins = new ArrayList<>();
        ButlerConversationFragment.ClickCallback clickCallback;

        // Camera needs READ_EXTERNAL_STORAGE. Only when it is granted does the picture selector
        // start through the fragment's RongExtension with request code 123 and the visit get
        // logged; a denial does nothing.
        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                AppUtils.requestPermission(fragment.getActivity(), Manifest.permission
                        .READ_EXTERNAL_STORAGE, new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void applyResult(boolean result, String permission) {
                        if(result) {
                            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
                            fragment.getRongExtension().startActivityForPluginResult(intent, 123);
                            VisitManager.logVisit(11, 1);
                        }

                    }
                });
            }
        };
        // Camera is added unconditionally, so it is always the first entry.
        plugins.add(new ButlerPlugin( fragment.getString(R.string.camera),
                R.color.V4_F2, R.mipmap.icon_camera_color, clickCallback));

        // The pattern below repeats for each routed service: the callback dispatches
        // RouteUtil.getRoute(n) in the fragment's context and logs the visit, and the entry is
        // added only when ButlerModel.hasFunction accepts its code.
        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(1));
                VisitManager.logVisit(11, 2);
            }
        };
        if(ButlerModel.getInstance().hasFunction("ZFC1017")) {
            plugins.add(new ButlerPlugin(fragment.getString(R.string.water_service),
                    R.color.V4_F141, R.mipmap.icon_water_color, clickCallback));
        }

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(2));
                VisitManager.logVisit(11, 3);
            }
        };
        if(ButlerModel.getInstance().hasFunction("ZFC1016")) {
            plugins.add(new ButlerPlugin(fragment.getString(R.string.repair_service),
                R.color.V4_F111, R.mipmap.icon_repair_color, clickCallback));
        }

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(7));
                VisitManager.logVisit(11, 9);
            }
        };
        if(ButlerModel.getInstance().hasFunction("ZFC1031")) {
            plugins.add(new ButlerPlugin(fragment.getString(R.string.house_repair_service),
             R.color.V4_F141, R.mipmap.icon_house_repair_color, clickCallback));
        }

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(6));
                VisitManager.logVisit(11, 4);
            }
        };
        if(ButlerModel.getInstance().hasFunction("ZFC1015")) {
            plugins.add(new ButlerPlugin( fragment.getString(R.string.help_service),
                    R.color.V4_F121, R.mipmap.icon_help_color, clickCallback));
        }

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(3));
                VisitManager.logVisit(11, 5);
            }
        };
        if(ButlerModel.getInstance().hasFunction("ZFC1019")) {
            plugins.add(new ButlerPlugin(fragment.getString(R.string.house_rent),
                    R.color.V4_F161, R.mipmap.icon_rent_color, clickCallback));
        }

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(4));
                VisitManager.logVisit(11, 6);
            }
        };

        if(ButlerModel.getInstance().hasFunction("ZFC1018")) {
        plugins.add(new ButlerPlugin(fragment.getString(R.string.house_sale),
                R.color.V4_F121, R.mipmap.icon_sale_color, clickCallback));
        }

        // Calling needs CALL_PHONE. On grant, a call dialog shows the butler's name, avatar and
        // mobile number; on denial, a toast explains the permission.
        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                AppUtils.requestPermissions(fragment.getActivity(),
                  new PermissionAction.ApplyPermissionResultListener() {
                    @Override
                    public void applyResult(boolean result, String permission) {
                        if(result) {
                            // With an empty nickname the name is just the butler string. With
                            // nickname "N" it becomes the butler string, the dot string and "N"
                            // joined together.
                            String butlerName = StrUtil.isEmpty(ButlerModel.getInstance().getNickname()) ? fragment.getString(R.string.butler) :
                              fragment.getString(R.string.butler) + fragment.getString(R.string.dot) + ButlerModel.getInstance().getNickname();
                            // An empty avatar falls back to the default avatar's resource id
                            // written as a decimal string, so DialogUtil receives either the
                            // stored avatar value or that id as text.
                            String avater = StrUtil.isEmpty(ButlerModel.getInstance().getAvatar()) ? String.valueOf(R.mipmap.butler_default_avatar) : ButlerModel.getInstance().getAvatar();
                            DialogUtil.showCallDialog(fragment.getContext(), butlerName, avater, ButlerModel.getInstance().getMobile());
                            VisitManager.logVisit(11, 8);
                        } else {
                            ToastUtils.getInstance().showToast(R.string.permission_tips_dial);
                        }
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        };
        // Call is added without a feature check, and so is complain below.
        plugins.add(new ButlerPlugin(fragment.getString(R.string.call_service), R.color.V4_F131,
          R.mipmap.icon_call_color, clickCallback));

        clickCallback = new ButlerConversationFragment.ClickCallback() {
            @Override
            public void onClick2() {
                RouteDispatch.getInstance().dispatch(fragment.getContext(), RouteUtil.getRoute(5));
                // Complain logs through logVisitSimple with the fragment's context, unlike the
                // other entries.
                VisitManager.logVisitSimple(fragment.getContext(), 11, 7);
            }
        };
        plugins.add(new ButlerPlugin(fragment.getString(R.string.complain), R.color.V4_F151,
          R.mipmap.icon_complain_color, clickCallback));

        return plugins;
    }


    /**
     * Always starts with PhotoPlugin. The service plugins, then CallPlugin and ComplainPlugin, are
     * appended only when ImModel reports targetId and conversationType as a butler conversation,
     * so any other chat gets a one-item list. The feature codes match those in buildButlerPlugins.
     */
    public static List<IPluginModule> buildPlugins(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new PhotoPlugin());

        if(ImModel.getInstance().isButlerConversation(targetId, conversationType)) {
            if(ButlerModel.getInstance().hasFunction("ZFC1017")) {
                plugins.add(new WaterPlugin());
            }
            if(ButlerModel.getInstance().hasFunction("ZFC1016")) {
                plugins.add(new RepairPlugin());
            }
            if(ButlerModel.getInstance().hasFunction("ZFC1031")) {
                plugins.add(new FwjTaskPlugin());
            }
            if(ButlerModel.getInstance().hasFunction("ZFC1015")) {
                plugins.add(new HelpPlugin());
            }
            if(ButlerModel.getInstance().hasFunction("ZFC1019")) {
                plugins.add(new HouseRentPlugin());
            }
            if(ButlerModel.getInstance().hasFunction("ZFC1018")) {
                plugins.add(new HouseSalePlugin());
            }

            // In a butler conversation, call and complain are offered whatever features
            // ButlerModel reports.
            plugins.add(new CallPlugin());
            plugins.add(new ComplainPlugin());
        }

        return plugins;
    }


    /**
     * Plain holder read by the butler panel. The private constructor means only buildButlerPlugins
     * creates instances, while the public fields stay writable; colorRes and iconRes are resource
     * ids.
     */
    public final static class ButlerPlugin{

        public String title;
        public int colorRes;
        public int iconRes;
        public ButlerConversationFragment.ClickCallback callback;

        private ButlerPlugin(String title, int colorRes, int iconRes, ButlerConversationFragment
          .ClickCallback callback) {
            this.title = title;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
            this.callback = callback;
        }
    }
}
