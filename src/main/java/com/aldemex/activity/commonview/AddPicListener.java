package com.aldemex.activity.commonview;

import com.aldemex.activity.widget.commonview.OnPreviewListener;

/** A screen with an AddPicLayout: a picture tapped (onPreview), or more to pick (onPick, the add tile). */
public interface AddPicListener extends OnPreviewListener {
    void onPick();

    @Override
    default void onAddPic() {
        onPick();
    }
}
