package com.aldemex.activity.manager;

import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse.Result.Group;

import java.util.List;

/**
 * The user's housekeeper and the project's service functions as last fetched by the butler page,
 * held in memory for this run.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private GetButlerMyKeeperResponse.Result butler;
    private GetServiceFunctionsResponse functions;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveButler(GetButlerMyKeeperResponse.Result butler) {
        this.butler = butler;
    }

    public boolean hasButler() {
        return butler != null;
    }

    public String getButlerName() {
        return butler == null ? null : butler.getNickname();
    }

    public String getButlerHeadUrl() {
        return butler == null ? null : butler.getAvatar_url();
    }

    public String getButlerTitle() {
        return butler == null ? null : butler.getTitle();
    }

    public String getButlerPhone() {
        return butler == null ? null : butler.getMobile();
    }

    /** Repairs and help requests go to the housekeeper as tasks: open while the user has one. */
    public boolean isRepairEnabled() {
        return hasButler();
    }

    public boolean isHelpEnabled() {
        return hasButler();
    }

    /** Water delivery is the project's function ZFC1017. */
    public boolean isWaterEnabled() {
        return hasFunction("ZFC1017");
    }

    public void saveServiceFunctions(GetServiceFunctionsResponse functions) {
        this.functions = functions;
    }

    /** The project offers the function of this code (in any group). */
    public boolean hasFunction(String code) {
        if (functions == null || functions.getResult() == null || functions.getResult().getItems() == null) {
            return false;
        }
        for (Group group : functions.getResult().getItems()) {
            if (group.getItems() != null) {
                for (Group.Item item : group.getItems()) {
                    if (code.equals(item.getCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The functions of the "service" group (the list below the butler), null when none. */
    public List<Group.Item> getServiceItems() {
        return group("service");
    }

    /** The functions of the "business" group (the list on top), null when none. */
    public List<Group.Item> getBusinessItems() {
        return group("business");
    }

    private List<Group.Item> group(String code) {
        if (functions != null && functions.getResult() != null && functions.getResult().getItems() != null) {
            for (Group group : functions.getResult().getItems()) {
                if (code.equals(group.getCode())) {
                    return group.getItems();
                }
            }
        }
        return null;
    }
}
