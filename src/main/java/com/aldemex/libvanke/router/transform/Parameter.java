/*
 * Immutable wrapper for a Uri, built from the Uri.Builder held by its nested Builder.
 */
package com.aldemex.libvanke.router.transform;

import android.net.Uri;

import java.util.HashMap;

public class Parameter {
    public final Uri uri;

    private Parameter(Uri uri) {
        this.uri = uri;
    }

    public static class Builder {
        public HashMap<String, Integer> indexes = new HashMap<>();
        public Uri.Builder uriBuilder = new Uri.Builder();

        public Parameter build() {
            final Uri uri = uriBuilder.build();
            return new Parameter(uri);
        }

        @Override
        public String toString() {
            return build().toString();
        }
    }
}
