package ru.cylevik.metric;

public final class R {
}
