package ru.zenrolio.payments;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
