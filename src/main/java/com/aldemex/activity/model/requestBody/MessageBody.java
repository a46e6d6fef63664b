/*
 * Request body for message actions, sent under its snake_case field names; the constructor sets
 * only user_id and house_code, so the boxed fields left over stay null rather than 0 or false.
 */
package com.aldemex.activity.model.requestBody;

import java.util.List;

public class MessageBody {

    public Integer user_id;

    public String house_code;

    public List<String> read_list;
    public List<String> delete_list;

    public Boolean read_all;

    public Integer message_type;

    public MessageBody(Integer user_id, String house_code) {
        this.user_id = user_id;
        this.house_code = house_code;
    }
}
