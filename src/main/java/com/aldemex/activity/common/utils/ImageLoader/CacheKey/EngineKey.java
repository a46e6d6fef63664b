/*
 * Builds a disk-cache digest from the source key's bytes, then the id, an eight-byte width/height
 * block, and a fixed run of decoder, transform and encoder id strings placed between a prefix and
 * a suffix. Two keys built from the same inputs feed identical bytes, so they address the same
 * disk entry.
 */
package com.aldemex.activity.common.utils.ImageLoader.CacheKey;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class EngineKey implements Key {

    public String signaturePrefix = "";
    public int width, height;

    public String imageVideoDecoderId = "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    public String centerCropId = "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    public String bitmapEncoderId = "BitmapEncoder.com.bumptech.glide.load.resource.bitmap";
    public String signatureSuffix = "";

    public final String keyId;
    public final Key sourceKey;

    public EngineKey(String id, Key sourceKey, int width, int height) {
        keyId = id;
        this.sourceKey = sourceKey;
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        // ByteBuffer is big-endian by default, so width 100 and height 200 become 00 00 00 64 00
        // 00 00 C8.
        byte[] dims = ByteBuffer.allocate(8).putInt(width).putInt(height).array();
        // The source key's bytes lead the digest input, and every later update follows a fixed
        // order; reordering the calls changes the digest and misses existing entries.
        sourceKey.updateDiskCacheKey(messageDigest);

        try {
            messageDigest.update(keyId.getBytes("UTF-8"));
            messageDigest.update(dims);
            messageDigest.update(signaturePrefix.getBytes("UTF-8"));
            messageDigest.update(imageVideoDecoderId.getBytes("UTF-8"));
            messageDigest.update(centerCropId.getBytes("UTF-8"));
            messageDigest.update(bitmapEncoderId.getBytes("UTF-8"));
            messageDigest.update(signatureSuffix.getBytes("UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
