/*
 * Maps an environment, given as a name or a number, to one of four per-service addresses.
 * Subclasses supply release and SIT; self and stage fall back to those unless overridden.
 */
package com.aldemex.activity.model.host;

import androidx.annotation.NonNull;

public abstract class BaseHost {

    @NonNull
    public String getEnviValue(@NonNull String enviIndex) {
        // Keys are case-sensitive and there is no stage key, so "sit" or "Stage" both give the
        // release host.
        switch (enviIndex) {
            case "Sit":return getSitHost();
            case "Release":return getReleaseHost();
            case "Custom":return getSelfHost();
            default:return getReleaseHost();
        }
    }

    /**
     * By the numeric env of HttpApiConfig: 1 SIT, 2 release, 3 stage, 4 custom; any other value
     * gives the release host.
     */
    @NonNull
    public String getHost(int env) {
        switch (env) {
            case 1:return getSitHost();
            case 3:return getStageHost();
            case 4:return getSelfHost();
            default:return getReleaseHost();
        }
    }

    public abstract String getReleaseHost();
    public abstract String getSitHost();
    public String getSelfHost() {
        return getSitHost();
    }
    public String getStageHost() {
        return getReleaseHost();
    }

}
