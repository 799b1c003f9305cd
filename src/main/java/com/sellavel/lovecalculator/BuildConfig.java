package com.sellavel.lovecalculator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
