package com.aldemex.activity.widget.commonview;

/**
 * What AddPicLayout tells its screen: a picture tapped (its position), or the add tile tapped.
 */
public interface OnPreviewListener {
    void onPreview(int position, boolean imgPathNotNull);

    void onAddPic();
}
