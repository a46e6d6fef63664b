// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): a loaded native ad (only a test gives one).
package com.beizi.fusion;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public interface NativeUnifiedAdResponse {
    String getImageUrl();

    ViewGroup getViewContainer();

    void registerViewForInteraction(List<View> clickViews);
}
