/*
 * Passes a URI through the first registered filter that matches it; later filters are skipped, and
 * a URI no filter matches comes back unchanged.
 */
package com.aldemex.libvanke.router.transform;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Uri变换类，可以用于对Uri进行参数处理，加工等
 */

public class UriTransformer {
    public List<IFilter> filters = new ArrayList<>();

    public void addFilter(IFilter filter) {
        filters.add(filter);
    }

    public Uri transform(Uri uri) {
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).matches(uri)) {
                uri = filters.get(i).apply(uri);
                break;
            }
        }
        return uri;
    }
}
