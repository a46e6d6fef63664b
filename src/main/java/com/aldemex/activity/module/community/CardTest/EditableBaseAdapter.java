package com.aldemex.activity.module.community.CardTest;

/**
 * Adds nothing; it behaves exactly like ZZEBaseAdapter.
 */
public class EditableBaseAdapter extends ZZEBaseAdapter {

}
