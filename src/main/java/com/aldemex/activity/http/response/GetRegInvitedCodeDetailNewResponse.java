/*
 * Wraps an invitation's detail as a single Result. It holds a House, the house name, the identity
 * as a string and a list of mobiles. Of the House, only project_name is mapped. Everything is
 * read-only through getters.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** An invitation's detail as the owner-confirmation page reads it: the house, its name, the identity and the numbers on record. */
public class GetRegInvitedCodeDetailNewResponse extends BaseResponse implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private House house;
        private String house_name;
        private String identity;
        private List<String> mobiles;

        public House getHouse() {
            return house;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getIdentity() {
            return identity;
        }

        public List<String> getMobiles() {
            return mobiles;
        }
    }

    /**
     * House is nested in the outer class, not in Result, and maps only project_name.
     */
    public static class House implements Serializable {
        private String project_name;

        public String getProject_name() {
            return project_name;
        }
    }
}
