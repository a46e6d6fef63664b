/*
 * Plain serializable holders for a house list: ResultBean carries the houses, and each HousesBean
 * gives a house's code, type, project, building, invite code and an identity number. Every class
 * in the tree implements Serializable, so the whole list can go through Java serialization.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Houses recommended to (or registered by) the user at sign-up.
 */
public class RegisterHouse implements Serializable {

    public static class ResultBean implements Serializable {

        public List<HousesBean> houses;

        public List<HousesBean> getHouses() {
            // Returns the field itself, not a copy, so changing the returned list changes the
            // bean; it is null when the field was never set.
            return houses;
        }

        public static class HousesBean implements Serializable {
            public String code;
            public String name;
            public String type;
            public String project_code;
            public String project_name;
            public String building_code;
            public String building_name;
            public String invite_code;
            public int identity;

            public String getCode() {
                return code;
            }

            public int getIdentity() {
                return identity;
            }
        }
    }
}
