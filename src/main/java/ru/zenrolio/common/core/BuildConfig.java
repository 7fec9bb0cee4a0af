package ru.zenrolio.common.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
