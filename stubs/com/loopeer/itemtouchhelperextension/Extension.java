// Stand-in for ItemTouchHelperExtension's Extension (com.loopeer.itemtouchhelperextension; jcenter
// only): a view holder that reports how wide its swipe action area is.
package com.loopeer.itemtouchhelperextension;

public interface Extension {
    float getActionWidth();
}
