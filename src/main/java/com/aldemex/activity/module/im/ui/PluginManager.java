/*
 * Builds the extra actions offered beside a keeper conversation's input box, in two parallel
 * forms: getPluginList makes ButlerPlugin entries (title, color, icon, click callback) for a
 * RecyclerConversationFragment, while getPluginModuleList makes IPluginModule objects for the Rong
 * extension. Both walk the current house keeper's module list from the KeeperModel singleton and
 * add one entry for each enabled module whose name matches one of five known keys, in list order.
 * A camera or photo entry comes first; call and complain entries follow the module entries,
 * unconditionally in getPluginList and only when ImModel enables plugins for the target in
 * getPluginModuleList. Each tap routes or opens a dialog, then logs an Umeng event.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.activity.module.im.ImModel;
import android.Manifest;
import android.content.Intent;
import androidx.annotation.Keep;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.module.im.plugin.CallPlugin;
import com.aldemex.activity.module.im.plugin.ComplainPlugin;
import com.aldemex.activity.module.im.plugin.FwjTaskPlugin;
import com.aldemex.activity.module.im.plugin.HelpPlugin;
import com.aldemex.activity.module.im.plugin.IllegalParkPlugin;
import com.aldemex.activity.module.im.plugin.PhotoPlugin;
import com.aldemex.activity.module.im.plugin.RepairPlugin;
import com.aldemex.activity.module.im.plugin.WaterPlugin;
import com.aldemex.activity.module.keeper.KeeperConversationFragment;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.fragment.RecyclerConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话输入框管理类
 */

@Keep
public class PluginManager {

    /**
     * 获取对话界面的附加功能列表
     */
    public static List<ButlerPlugin> getPluginList(RecyclerConversationFragment
                                                           fragment) {
        // Order of adding is display order: camera, then module entries, then call, then complain.
        List<ButlerPlugin> pluginList = new ArrayList<>();
        //默认的相机和相册按钮
        pluginList.add(new ButlerPlugin(fragment.getString(R.string.camera),
                R.color.V4_F2, R.mipmap
                .icon_camera_color, new KeeperConversationFragment
                .ClickCallback() {
            @Override public void onClicked() {
                // Asks for storage read, storage write and camera in one request; a false result
                // does nothing here, unlike the call entry, which shows a toast.
                AppUtils.checkPermission(fragment, new
                        PermissionBooleanAction.PermissionResultListener() {
                    @Override public void onResult(boolean result) {
                        if (result) {
                            Intent intent = new Intent(fragment.getActivity(),
                                    PictureSelectorActivity.class);
                            // Goes through the Rong extension's startActivityForPluginResult with
                            // request code 123, so the selector's result is routed back through
                            // the extension rather than the fragment.
                            fragment.getRongExtension()
                                    .startActivityForPluginResult(
                                            intent, 123, null);
                            // Every entry logs under first code 11 with its own second code, and
                            // only after its action has been started; this one uses 1.
                            UmengManager.logEventWithAppContext(11, 1);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                .permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
        }));

        // May be null or empty; then only the camera, call and complain entries are built.
        List<KeeperDetailEntity.Module> modules = KeeperModel
                .getInstance().getCurrentHouseKeeperModules();
        if (modules != null && modules.size() > 0) {
            // Walks by index in list order, so entries appear in the order the modules were
            // returned; a name listed twice yields two entries.
            for (int i = 0; i < modules.size(); i++) {
                // Disabled modules are skipped. Example: [WATER enabled, HELP disabled,
                // CAR-VIOLATION enabled, an unknown name enabled] gives camera, water, illegal
                // park, call, complain.
                if (modules.get(i).enabled) {
                    // A String switch compares with equals, so a null name throws
                    // NullPointerException here; unknown names fall to default and add nothing.
                    switch (modules.get(i).name) {
                        case "KEEPER:TASK.WATER":
                            pluginList.add(new ButlerPlugin(fragment
                                    .getString(R.string.water_service),
                                    R.color.V4_F141,
                                    R.mipmap.icon_water_color, new
                                    KeeperConversationFragment
                                            .ClickCallback() {
                                        @Override public void onClicked() {
                                            // Builds the route from numeric code 1 and dispatches
                                            // it with the fragment's context at tap time, then
                                            // logs second code 2.
                                            RouteDispatch.getInstance()
                                                    .dispatch
                                                            (fragment
                                                                            .getContext
                                                                                    (),
                                                                    RouteUtil
                                                                            .buildRoute
                                                                                    (1)
                                                    );
                                            UmengManager.logEventWithAppContext
                                                    (11,
                                                    2);
                                        }
                                    }
                            ));
                            break;
                        case "KEEPER:TASK.MAINTAIN":
                            pluginList.add(new ButlerPlugin
                                    (fragment
                                            .getString
                                                    (R.string
                                                            .repair_service),
                                            R.color.V4_F111, R.mipmap
                                            .icon_repair_color, new
                                            KeeperConversationFragment
                                                    .ClickCallback() {
                                                @Override
                                                public
                                                void onClicked() {
                                                    // Same pattern as the water entry, with route code 2
                                                    // and event code 3.
                                                    RouteDispatch
                                                            .getInstance()
                                                            .dispatch
                                                            (fragment
                                                                            .getContext
                                                                                    (),
                                                                    RouteUtil
                                                                            .buildRoute
                                                                                    (2)
                                                            );
                                                    UmengManager
                                                            .logEventWithAppContext
                                                                    (11,
                                                                            3);

                                                }
                                            }));
                            break;
                        case "KEEPER:TASK.WARRANTY":
                            pluginList.add(new ButlerPlugin(fragment
                                    .getString(R.string.house_repair_service),
                                    R.color.V4_F141,
                                    R.mipmap.icon_house_repair_color, new
                                    KeeperConversationFragment
                                            .ClickCallback() {
                                        @Override public void onClicked() {
                                            // Unlike the numbered routes, this passes a path
                                            // string to buildRoute; event code 9.
                                            RouteDispatch.getInstance()
                                                    .dispatch
                                                            (fragment
                                                                            .getContext
                                                                                    (),
                                                                    RouteUtil
                                                                            .buildRoute("/property/fwj/create")
                                                            );
                                            UmengManager.logEventWithAppContext
                                                    (11,
                                                    9);
                                        }
                                    }
                            ));
                            break;
                        case "KEEPER:HELP":
                            pluginList.add(new ButlerPlugin(fragment
                                    .getString(R.string.help_service),
                                    R.color.V4_F121,
                                    R.mipmap.icon_help_color, new
                                    KeeperConversationFragment
                                            .ClickCallback() {
                                        // Route code 6, event code 4.
                                        @Override public void onClicked() {
                                            //执行跳转操作
                                            RouteDispatch.getInstance()
                                                    .dispatch
                                                            (fragment
                                                                            .getContext
                                                                                    (),
                                                                    RouteUtil
                                                                            .buildRoute
                                                                                    (6)
                                                            );
                                            UmengManager.logEventWithAppContext
                                                    (11,
                                                    4);
                                        }
                                    }
                            ));
                            break;
                        case "CONFIG:CAR-VIOLATION":
                            pluginList.add(new ButlerPlugin
                                    (fragment
                                            .getString
                                                    (R.string
                                                            .illegal_park),
                                            R.color.V4_Z4, R.mipmap
                                            .ic_weiting, new
                                            KeeperConversationFragment
                                                    .ClickCallback() {
                                                @Override
                                                public void onClicked() {
                                                    // Uses buildRouteFromPath instead of buildRoute for
                                                    // its path; event code 10.
                                                    RouteDispatch
                                                            .getInstance()
                                                            .dispatch
                                                                    (fragment
                                                                                    .getContext
                                                                                            (),
                                                                            RouteUtil
                                                                                    .buildRouteFromPath("/property/illegalParking")
                                                                    );
                                                    UmengManager
                                                            .logEventWithAppContext
                                                                    (11,
                                                                            10);

                                                }
                                            }));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Added after the module loop whatever the modules hold, so every returned list ends with
        // call followed by complain.
        pluginList.add(new ButlerPlugin(fragment
                .getString(R.string.call_service), R.color.V4_F131,
                R.mipmap.icon_call_color, new
                KeeperConversationFragment.ClickCallback() {
                    @Override public void onClicked() {
                        // Only CALL_PHONE is requested; when refused, a toast with
                        // permission_tips_dial appears and no dialog opens.
                        AppUtils.checkPermission(fragment, new
                                        PermissionBooleanAction
                                                .PermissionResultListener() {
                                    @Override public void onResult(
                                            boolean result) {
                                        if (result) {
                                            String avatar, name;
                                            // Name is the keeper label alone when the nickname is
                                            // empty, otherwise label + dot + nickname; a nickname
                                            // "N1" gives getString(keeper) + getString(dot) +
                                            // "N1".
                                            if (StrUtil.isEmpty(
                                                    KeeperModel
                                                            .getInstance()
                                                            .getNickname
                                                                    ())) {
                                                name = fragment
                                                        .getString
                                                                (R.string
                                                                        .keeper);
                                            } else {
                                                name = fragment
                                                        .getString
                                                                (R.string
                                                                        .keeper)
                                                        + fragment
                                                        .getString
                                                                (R.string
                                                                        .dot)
                                                        + KeeperModel
                                                        .getInstance()
                                                        .getNickname
                                                                ();
                                            }
                                            if (StrUtil.isEmpty(
                                                    KeeperModel.getInstance()
                                                            .getCurrentKeeperAvatar())){
                                                // With an empty avatar, the resource id of
                                                // butler_default_avatar is passed as a decimal
                                                // string, so the dialog's avatar parameter holds
                                                // either the model's avatar string or a numeric id.
                                                avatar = String.valueOf(R.mipmap.butler_default_avatar);
                                            } else {
                                                avatar = KeeperModel.getInstance().getCurrentKeeperAvatar();
                                            }

                                            // Name, avatar and mobile are all read from
                                            // KeeperModel at tap time, not when the list was
                                            // built, so they reflect the keeper current at the
                                            // moment of the click.
                                            DialogUtil.showCallDialog
                                                    (
                                                            fragment
                                                                    .getContext
                                                                            (),
                                                            name,
                                                            avatar,
                                                            KeeperModel.getInstance().getCurrentKeeperMobile());

                                            // Logged only on the granted path, with event code 8.
                                            UmengManager
                                                    .logEventWithAppContext
                                                            (11, 8);
                                        } else {
                                            ToastUtils.getInstance()
                                                    .show(R.string
                                                            .permission_tips_dial);
                                        }
                                    }
                                }, Manifest.permission
                                        .CALL_PHONE
                        );
                    }
                }
        ));

        pluginList.add(new ButlerPlugin(fragment.getString
                (R.string.complain), R.color.V4_F151,
                R.mipmap.icon_complain_color,
                new KeeperConversationFragment.ClickCallback() {
                    @Override public void onClicked() {
                        // Route code 5.
                        RouteDispatch.getInstance().dispatch(fragment.getContext(),
                                RouteUtil.buildRoute
                                        (5));
                        // The only entry that logs through logEventWithCodes with the fragment's
                        // context instead of logEventWithAppContext; codes 11 and 7.
                        UmengManager.logEventWithCodes(fragment.getContext(),
                                11, 7);
                    }
                }
        ));

        // Each call returns a new list, and every callback in it holds a reference to fragment.
        return pluginList;
    }

    /**
     * Counterpart of getPluginList for the Rong extension: the same five module keys map to plugin
     * classes instead of click callbacks.
     */
    public static List<IPluginModule> getPluginModuleList(Conversation.ConversationType
                                                                  type,
                                                          String targetId) {
        List<IPluginModule> moduleList = new ArrayList<>();
        // PhotoPlugin is added before any check, so the returned list is never empty.
        moduleList.add(new PhotoPlugin());

        // When ImModel reports plugins disabled for this target and type, PhotoPlugin is the only
        // module returned.
        if (ImModel.getInstance().isPluginEnabled(targetId,
                type)) {
            List<KeeperDetailEntity.Module> modules
                    = KeeperModel.getInstance
                    ().getCurrentHouseKeeperModules();
            // Null or empty modules still lead to CallPlugin and ComplainPlugin being added below,
            // as long as plugins are enabled.
            if (modules != null && modules.size() > 0) {
                for (int i = 0; i < modules
                        .size(); i++) {
                    if (modules.get(i).enabled) {
                        // A name listed twice adds two plugin instances; unknown names add
                        // nothing, and a null name throws NullPointerException as in
                        // getPluginList.
                        switch (modules
                                .get(i).name) {
                            case "KEEPER:TASK.WATER":
                                moduleList.add(new WaterPlugin());
                                break;
                            case "KEEPER:TASK.MAINTAIN":
                                moduleList.add(new RepairPlugin());
                                break;
                            case "KEEPER:TASK.WARRANTY":
                                moduleList.add(new FwjTaskPlugin());
                                break;
                            case "KEEPER:HELP":
                                moduleList.add(new HelpPlugin());
                                break;
                            case "CONFIG:CAR-VIOLATION":
                                moduleList.add(new
                                        IllegalParkPlugin());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // Call and complain stay inside the enabled branch, after all module plugins.
            moduleList.add(new CallPlugin());
            moduleList.add(new ComplainPlugin());
        }

        return moduleList;
    }


    /**
     * Plain value holder; the private constructor limits creation to PluginManager, while the
     * public fields stay writable afterwards.
     */
    public static final class ButlerPlugin {
        public String title;
        /**
         * colorRes and iconRes hold resource ids (R.color, R.mipmap), not resolved colors or
         * drawables.
         */
        public int colorRes;
        public int iconRes;
        /**
         * Run on tap; every callback built above reads model state and checks permissions at that
         * moment.
         */
        public KeeperConversationFragment.ClickCallback clickCallback;

        private ButlerPlugin(String title, int colorRes, int iconRes,
                             KeeperConversationFragment.ClickCallback clickCallback) {
            this.title = title;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
            this.clickCallback = clickCallback;
        }
    }
}
