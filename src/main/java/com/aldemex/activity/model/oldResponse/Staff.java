/*
 * Staff profile data kept as plain public fields.
 */
package com.aldemex.activity.model.oldResponse;

public class Staff {
    public int deleted;
    public int approve_status;
    public long id;
    public String created;
    public String fullname;
    public String nickname;
    public String mobile;
    public String identity_no;
    public String sex;
    public String avatar;

    /**
     * Sets only id, fullname and avatar; every other field stays null or 0.
     */
    public Staff(long id, String fullname, String avatar) {
        this.id = id;
        this.fullname = fullname;
        this.avatar = avatar;
    }
}
