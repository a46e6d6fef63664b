package com.sylanor.fragmentevent;

public final class BuildConfig {
}
