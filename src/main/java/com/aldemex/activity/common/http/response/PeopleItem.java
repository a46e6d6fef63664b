/*
 * Serializable record pairing a User with an id, a created string and a number.
 */
package com.aldemex.activity.common.http.response;

import java.io.Serializable;

public class PeopleItem implements Serializable {
    public int id;
    public User user;
    public String created;
    public int number;
}
