/*
 * Fixes the emotion adapter's item type to MixEmotion and adds no behaviour of its own.
 */
package com.aldemex.activity.module.community.widget.Reaction;

import java.util.List;

/**
 * 说明：图像表情适配器
 */
public class ImageEmotionAdapter extends EmotionAdapter<MixEmotion> {
    public ImageEmotionAdapter(List<MixEmotion> emotions) {
        super(emotions);
    }
}
