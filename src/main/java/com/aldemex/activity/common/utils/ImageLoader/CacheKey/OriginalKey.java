/*
 * Names a source image by an id string plus a signature key and carries no size. The digest gets
 * the id's UTF-8 bytes and then the signature's own bytes. equals and hashCode use the same two
 * fields, so keys with equal id and signature compare equal and hash alike.
 */
package com.aldemex.activity.common.utils.ImageLoader.CacheKey;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class OriginalKey implements Key {

    public final String originalId;
    public final Key signature;

    public OriginalKey(String id, Key sourceKey) {
        this.originalId = id;
        this.signature = sourceKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The id goes in before the signature; swapping them changes the digest.
            messageDigest.update(originalId.getBytes("UTF-8"));
            signature.updateDiskCacheKey(messageDigest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OriginalKey that = (OriginalKey) o;

        if (!originalId.equals(that.originalId)) return false;
        return signature.equals(that.signature);

    }

    @Override
    public int hashCode() {
        int result = originalId.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }
}
