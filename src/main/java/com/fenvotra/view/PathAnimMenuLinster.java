package com.fenvotra.view;

/**
 * Callback that reports which PathAnimItem was selected and its index.
 */
public interface PathAnimMenuLinster {

    void didSelectedItem(PathAnimItem item, int index);
}
