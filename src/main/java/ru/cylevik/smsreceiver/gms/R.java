package ru.cylevik.smsreceiver.gms;

public final class R {
}
