package com.aldemex.activity.module.community;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores contacts as JSON strings in the "comu_contact" preferences store, and each key starts
 * with the current user id.
 */
public class ComuContactManager {
    public VkSPUtils contactStore;

    public ComuContactManager() {
        contactStore = VkSPUtils.getInstance("comu_contact");
    }

    /**
     * The holder class creates the single shared instance the first time it is used.
     */
    public static class ComuContactManagerHolder {
        public static final ComuContactManager instance = new ComuContactManager();

        public static ComuContactManager getInstance() {
            return instance;
        }
    }

    public static ComuContactManager getInstance() {
        return ComuContactManagerHolder.getInstance();
    }

    /**
     * When the user id is empty every stored contact is returned. Otherwise only keys that are
     * that id plus the contact's name are kept. Order follows the map and is not sorted.
     */
    public List<ComuContactItem> getContacts() {
        Map<String, ?> maps = contactStore.getAll();
        ArrayList<ComuContactItem> contacts = new ArrayList<>();
        String loginName = ZZEContext.getInstance().getUserId();
        for (String key : maps.keySet()) {
            ComuContactItem contact = JsonUtil.fromJson((String) maps.get(key), ComuContactItem.class);
            // The whole key is compared, so with user "12" the key "123Li" saved by user "123" does not match.
            if (TextUtils.isEmpty(loginName) || key.equals(loginName + contact.name)) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    public void saveContact(String name, ComuContactItem contact) {
        String loginName = ZZEContext.getInstance().getUserId();
        // The key is user id plus name, so saving the same name again for the same user replaces
        // the earlier contact. With user "7" and name "Li" the key is "7Li".
        contactStore.put(loginName + name, JsonUtil.toJson(contact));
    }

    public static class ComuContactItem implements IPickerViewData {
        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("identityNo")
        public String identityNo;
        @SerializedName("gender")
        public int gender;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
