package ru.zenrolio.promo.api;

public final class BuildConfig {
}
