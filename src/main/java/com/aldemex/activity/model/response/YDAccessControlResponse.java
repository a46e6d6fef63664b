/*
 * Reads the access_controls array into a list of YDAccessControlData entries. Each entry is
 * Serializable so it can go through Java serialization; the outer class is not.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YDAccessControlResponse {

    @SerializedName("access_controls")
    public List<YDAccessControlData> accessControls;

    public static class YDAccessControlData implements Serializable {

        public String uuid;
        public String onoff;
        public String sn;
        public String description;
        public String unit_id;
        public String project_id;
        public int color;

        /**
         * Prints all seven fields. String values are quoted, so a null uuid prints as uuid='null',
         * while color prints as a bare number such as color=3.
         */
        @Override
        public String toString() {
            return "YDAccessControlData{" +
                    "uuid='" + uuid + '\'' +
                    ", onoff='" + onoff + '\'' +
                    ", sn='" + sn + '\'' +
                    ", description='" + description + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", project_id='" + project_id + '\'' +
                    ", color=" + color +
                    '}';
        }
    }
}
