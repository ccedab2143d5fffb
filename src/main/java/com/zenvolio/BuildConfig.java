package com.zenvolio;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
