/*
 * Carries one keeper's rating summary plus a list of avatar strings and a staff count; both
 * classes implement Serializable so the object can go through Java serialization.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

public class ServiceButlerResponse implements Serializable {

    public KeeperData keeper;
    public List<String> avatar;
    public int staff_count;

    public static class KeeperData implements Serializable {
        /**
         * star and percent are Strings, while new_star is an int.
         */
        public String star;
        public String percent;
        public String avatar;
        public int count;
        public String nickname;
        public String fullname;
        public int is_commented;
        public String id;
        public int good_count;
        public int new_star;
    }
}
