package com.aldemex.activity.module.community.CardTest.data;

/**
 * Plain holder for one string; text stays null until it is assigned.
 */
public class Title {
    public String text;
}
