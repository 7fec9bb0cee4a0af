package ru.zenrolio.qr.api;

public final class BuildConfig {
}
