// Stand-in for GuideView's builder (com.binioter.guideview; jcenter only): the callbacks for when a
// guide shows and goes.
package com.binioter.guideview;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
