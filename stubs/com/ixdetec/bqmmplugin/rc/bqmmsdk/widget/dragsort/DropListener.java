package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort;

/** Stand-in for the BQMM emoji SDK's drop callback (vendor SDK, not served): a row moved from one place to another. */
public interface DropListener {
    void drop(int from, int to);
}
