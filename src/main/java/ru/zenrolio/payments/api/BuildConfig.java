package ru.zenrolio.payments.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
