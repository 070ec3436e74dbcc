package com.ralvelio.pick.one.answer.quiz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
