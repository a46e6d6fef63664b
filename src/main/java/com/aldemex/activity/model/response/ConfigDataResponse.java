/*
 * Models the list of switchable app modules, each one a name plus enabled and is_new flags. It
 * tidies the payment entries so that only one payment variant remains, tests whether a module is
 * on, and maps the modules to tool items taken from ConfigDataManager. ConfigModule equality
 * compares tools_count and each module by position. convertToConfigModule builds a module list
 * straight from tab names.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.module.property.model.response.PropertyToolsItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigDataResponse {

    public static class ConfigModule {
        public List<ConfigItemData> modules;
        public int                  tools_count;

        /**
         * Keeps one payment entry, with precedence PAYV3 over NEW_PAY over PAY. Only enabled
         * entries take part in choosing the winner. For example, with PAY and NEW_PAY enabled and
         * PAYV3 disabled, hasNewPay wins, so PAY and PAYV3 are removed and NEW_PAY stays. When
         * none of the three is enabled, PAY and NEW_PAY are removed and PAYV3 stays.
         */
        public void filterServiceItem() {
            // Returning early here is what lets removeItem iterate modules without a null check.
            if (modules == null) {
                return;
            }
            boolean hasPay = false;
            boolean hasNewPay = false;
            boolean hasPayV3 = false;
            // Each entry is compared against the three names in turn, and an entry counts only if
            // enabled is true.
            for (ConfigItemData data : modules) {
                if (TextUtils.equals(data.name, "SERVICES:PAY") && data.enabled) {
                    hasPay = true;
                } else if (TextUtils.equals(data.name, "SERVICES:NEW_PAY") && data.enabled) {
                    hasNewPay = true;
                }
                else if (TextUtils.equals(data.name, "SERVICES:PAYV3") && data.enabled) {
                    hasPayV3 = true;
                }
            }
            if (hasPayV3) {
                removeItem("SERVICES:NEW_PAY");
                removeItem("SERVICES:PAY");
            }
            else {
                if (hasNewPay) {
                    removeItem("SERVICES:PAY");
                    removeItem("SERVICES:PAYV3");
                } else if (hasPay) {
                    removeItem("SERVICES:NEW_PAY");
                    removeItem("SERVICES:PAYV3");
                } else {
                    removeItem("SERVICES:PAY");
                    removeItem("SERVICES:NEW_PAY");
                }
            }
        }

        /**
         * Encodes the two older payment flags as a number: 3 when both PAY and NEW_PAY are
         * enabled, 2 for NEW_PAY alone, 1 for PAY alone and 0 for neither or a null list.
         */
        private int getServiceStatus(List<ConfigItemData> modules) {
            if (modules == null) {
                return 0;
            }
            boolean hasPay = false;
            boolean hasNewPay = false;
            for (ConfigItemData data : modules) {
                if (TextUtils.equals(data.name, "SERVICES:PAY") && data.enabled) {
                    hasPay = true;
                } else if (TextUtils.equals(data.name, "SERVICES:NEW_PAY") && data.enabled) {
                    hasNewPay = true;
                }
            }
            if (hasNewPay && hasPay) {
                return 3;
            }
            if (hasNewPay) {
                return 2;
            }
            if (hasPay) {
                return 1;
            }
            return 0;
        }

        /**
         * Removes only the first entry whose name matches, whether or not it is enabled, and then
         * stops. A second entry with the same name stays in the list.
         */
        private void removeItem(String key) {
            Iterator<ConfigItemData> it = modules.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().name, key)) {
                    it.remove();
                    break;
                }
            }
        }

        /**
         * The modules as tool entries (ConfigDataManager's table), each enabled and new as its
         * module is; names with no entry are left out.
         */
        public List<PropertyToolsItemBean> covertList() {
            List<PropertyToolsItemBean> list = new ArrayList<>();
            for (int i = 0; modules != null && i < modules.size(); i++) {
                ConfigItemData data = modules.get(i);
                PropertyToolsItemBean tool = ConfigDataManager.getInstance().getToolItem(data.name);
                if (tool != null) {
                    // A new item is built here rather than changing the object that getToolItem
                    // returned. Its name comes from the module, and its image, title and url come
                    // from the tool entry.
                    PropertyToolsItemBean item = new PropertyToolsItemBean(data.name, tool.imgRes, tool.title, tool.url);
                    item.enable = data.enabled;
                    item.isNew = data.is_new;
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * True only when an entry has this exact name and is enabled. A disabled entry with the
         * same name counts as absent.
         */
        public boolean hasModule(String name) {
            if (modules == null || modules.isEmpty()) {
                return false;
            }
            for (ConfigItemData data : modules) {
                if (TextUtils.equals(data.name, name) && data.enabled) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ConfigModule) {
                if (tools_count != ((ConfigModule) obj).tools_count) {
                    return false;
                }
                if (modules.size() != ((ConfigModule) obj).modules.size()) {
                    return false;
                }
                for (int i = 0; i < modules.size(); i++) {
                    if (!sameItem(modules.get(i), ((ConfigModule) obj).modules.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Compares name, enabled and is_new. A null b makes the items unequal, and a is taken to
         * be non-null.
         */
        private static boolean sameItem(ConfigItemData a, ConfigItemData b) {
            return b != null && a.enabled == b.enabled && a.is_new == b.is_new && TextUtils.equals(a.name, b.name);
        }

        @Override
        public String toString() {
            return "ConfigModule{" + "modules=" + modules + ", tools_count=" + tools_count + '}';
        }
    }

    public static class ConfigItemData {
        /*
         * "name": "COMMUNITY:HOT_NEW", "enabled": true, "is_new": true
         * COMMUNITY:ACTIVE 社区里的活动
         * COMMUNITY:HOT_NEW 社区里的热门最新
         * COMMUNITY:CORE_MEMBER 社区里的核心
         * COMMUNITY:PRIVILEGE 社区里的会员权益
         * SERVICES:CAR 会员服务里面的停车绑定
         * SERVICES:CALL 会员服务里面的预约电话
         * SERVICES:PAY 会员服务里面的缴费
         */
        public String  name;
        public boolean enabled;
        public boolean is_new;

        /**
         * A "HOME:HEADGROUP" entry whose enabled and is_new flags keep their default value of
         * false.
         */
        public static ConfigItemData createHeadGroupItem() {
            ConfigItemData data = new ConfigItemData();
            data.name = "HOME:HEADGROUP";
            return data;
        }
    }

    /**
     * Each tab name becomes one enabled, non-new entry, in the order of the tabs. tools_count is
     * left at 0.
     */
    static public ConfigModule convertToConfigModule(List<String> tabs) {
        ConfigModule temp = new ConfigModule();
        temp.modules = new ArrayList<>();
        for (String homeTabItem : tabs) {
            ConfigItemData data = new ConfigItemData();
            data.name = homeTabItem;
            data.enabled = true;
            data.is_new = false;
            temp.modules.add(data);
        }
        return temp;
    }
}
