package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One recommended house sent back when the user binds the list; is_main marks the main house.
 */
public class RegisterHouseSubmit implements Serializable {

    public String type;
    public String code;
    private boolean is_main;
    private String invite_code;

    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public static class RegisterHouseSubmitList implements Serializable {
        public List<RegisterHouseSubmit> houses;
    }
}
