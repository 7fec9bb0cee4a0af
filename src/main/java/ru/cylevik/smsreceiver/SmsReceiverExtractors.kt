package ru.cylevik.smsreceiver
