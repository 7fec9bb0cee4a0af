package ru.zenrolio.orders;

public final class BuildConfig {
}
