package ru.cylevik.metric.core;

public final class R {
}
