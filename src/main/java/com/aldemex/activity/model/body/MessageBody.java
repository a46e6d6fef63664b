/*
 * Carries a user id and house code, which the constructor requires, plus an optional message type,
 * lists of ids to read or delete, and a read-all flag.
 */
package com.aldemex.activity.model.body;

import java.util.List;

public class MessageBody {

    /**
     * 用户id
     */
    public Integer user_id;

    /**
     * 楼盘code
     */
    public String house_code;

    /**
     * 消息类型
     */
    public Integer message_type;

    public List<Integer> read_list;

    public List<Integer> delete_list;

    public Boolean read_all;

    public MessageBody(Integer user_id, String house_code) {
        this.user_id = user_id;
        this.house_code = house_code;
    }
}
