/*
 * Holds the crash-handling settings used by CustomActivityOnCrash: whether handling is on, whether
 * details and a restart button are shown, the minimum gap between crashes, and which activities to
 * restart or show. Builder.createFromDefaults copies every field from the configuration
 * CustomActivityOnCrash holds now. The setters then change that copy, and install passes it back
 * through setConfig. Any setting a caller does not touch keeps its current value.
 */
package com.aldemex.libvanke.crash.config;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.aldemex.libvanke.crash.CustomActivityOnCrash;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 配置
 */
@SuppressWarnings("WeakerAccess")
public class CaocConfig implements Serializable {

    /**
     * Source-only marker for the int backgroundMode; it records intent but is not kept once
     * compiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface BackgroundMode {
    }

    /**
     * These defaults apply to a config made with new; createFromDefaults overwrites every one of
     * them from the installed config.
     */
    private @BackgroundMode
    int backgroundMode = 1;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean logErrorOnRestart = false;
    /**
     * In milliseconds; the default 3000 is three seconds.
     */
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Null means no drawable was chosen; it is an Integer so that "none" differs from any resource
     * id.
     */
    private Integer errorDrawable = null;
    /**
     * The Builder here only copies this field and has no setter for it.
     */
    private Class<? extends Activity> restartActivityClass = null;
    private Class<? extends Activity> errorActivityClass = null;
    private CustomActivityOnCrash.EventListener eventListener = null;

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isLogErrorOnRestart() {
        return logErrorOnRestart;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    @Nullable
    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    @Nullable
    public Class<? extends Activity> getErrorActivityClass() {
        return errorActivityClass;
    }

    /**
     * Unlike the other fields, this one can be changed directly on an existing config object.
     */
    public void setErrorActivityClass(@Nullable Class<? extends Activity> errorActivityClass) {
        this.errorActivityClass = errorActivityClass;
    }

    @Nullable
    public CustomActivityOnCrash.EventListener getEventListener() {
        return eventListener;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * Set only by createFromDefaults; a Builder made through its implicit constructor holds
         * null here, so every setter and install need createFromDefaults to run first.
         */
        private CaocConfig config;

        @NonNull
        public static Builder createFromDefaults() {
            Builder b = new Builder();
            // Copies the installed config field by field into a fresh object, so builder setters
            // leave the installed config alone until install.
            CaocConfig defaultValue = CustomActivityOnCrash.getConfig();
            CaocConfig config = new CaocConfig();
            config.backgroundMode = defaultValue.backgroundMode;
            config.enabled = defaultValue.enabled;
            config.showErrorDetails = defaultValue.showErrorDetails;
            config.showRestartButton = defaultValue.showRestartButton;
            config.logErrorOnRestart = defaultValue.logErrorOnRestart;
            config.minTimeBetweenCrashesMs = defaultValue.minTimeBetweenCrashesMs;
            config.errorDrawable = defaultValue.errorDrawable;
            config.restartActivityClass = defaultValue.restartActivityClass;
            config.errorActivityClass = defaultValue.errorActivityClass;
            config.eventListener = defaultValue.eventListener;
            b.config = config;
            return b;
        }

        @NonNull
        public Builder setBackgroundMode(@BackgroundMode int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        @NonNull
        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        @NonNull
        public Builder setShowErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        @NonNull
        public Builder setShowRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        @NonNull
        public Builder setLogErrorOnRestart(boolean logErrorOnRestart) {
            config.logErrorOnRestart = logErrorOnRestart;
            return this;
        }

        @NonNull
        public Builder setMinTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        /**
         * Hands this builder's config object to CustomActivityOnCrash.
         */
        public void install() {
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
