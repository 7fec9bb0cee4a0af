package ru.zenrolio.network.core;

public final class R {
}
