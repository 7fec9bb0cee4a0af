package ru.zenrolio.mvvm.core;

public final class R {
    public static final class id {
    }
}
