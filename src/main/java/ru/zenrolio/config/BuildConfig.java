package ru.zenrolio.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
