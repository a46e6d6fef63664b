/*
 * A BaseEvent with four values fixed at construction: a type, a staff id, a count and a content
 * string.
 */
package com.aldemex.activity.model.event;

public class StaffMemberEvent extends BaseEvent {
    private int type;
    private int staffId;
    private int count;
    private String content;

    /**
     * The first three arguments are ints, so swapping type, staffId or count still compiles; keep
     * the argument order.
     */
    public StaffMemberEvent(int type, int staffId, int count, String content) {
        this.type = type;
        this.staffId = staffId;
        this.count = count;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getType() {
        return type;
    }
}
