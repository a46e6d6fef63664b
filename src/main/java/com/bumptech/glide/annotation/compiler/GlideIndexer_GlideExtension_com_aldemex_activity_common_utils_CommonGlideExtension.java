package com.bumptech.glide.annotation.compiler;

/**
 * Index marker for the app's Glide extension, read by Glide's annotation processor.
 */
@Index
public class GlideIndexer_GlideExtension_com_aldemex_activity_common_utils_CommonGlideExtension {

}
