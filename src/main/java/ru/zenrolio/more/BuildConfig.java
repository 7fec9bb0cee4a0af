package ru.zenrolio.more;

public final class BuildConfig {
}
