package ru.cylevik.camerascan.huaweiscankitdetector;

public final class R {
}
