package com.sylanor.mipusher;

public final class BuildConfig {
}
