/*
 * Staff record with name, avatar, contact, identity number and approval fields.
 */
package com.aldemex.activity.common.http.response;

public class Staff {
    public long id;
    public String fullname;
    public String avatar;
    public String mobile;
    public String created;
    public String sex;
    public String identity_no;
    public String nickname;
    public int deleted;
    public int approve_status;

    /**
     * Only id, fullname and avatar are set; the other strings stay null, and deleted and
     * approve_status stay 0.
     */
    public Staff(long id, String fullname, String avatar) {
        this.id = id;
        this.fullname = fullname;
        this.avatar = avatar;
    }

}
