package ru.zenrolio.qr.internal;

public final class BuildConfig {
}
