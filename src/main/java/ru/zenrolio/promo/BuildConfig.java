package ru.zenrolio.promo;

public final class BuildConfig {
}
