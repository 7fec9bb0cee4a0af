package ru.cylevik.push.edna;

public final class R {
}
