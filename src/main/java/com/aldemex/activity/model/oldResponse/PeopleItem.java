/*
 * Pairs a User with an id, a creation time kept as text and a number.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class PeopleItem implements Serializable {

    public int id;
    public User user;
    public String created;
    public int number;

}
