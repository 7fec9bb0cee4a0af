package ru.cylevik.auth.bio;

public final class BuildConfig {
}
