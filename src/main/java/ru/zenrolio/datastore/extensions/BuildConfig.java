package ru.zenrolio.datastore.extensions;

public final class BuildConfig {
}
