package com.torvebex.americanfootballleague.sportsgame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
