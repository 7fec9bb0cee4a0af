package ru.zenrolio.orders.api;

public final class BuildConfig {
}
