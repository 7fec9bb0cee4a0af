package ru.cylevik.push.edna.gms;

public final class R {
}
