package ru.cylevik.displaylogs;

public final class BuildConfig {
}
