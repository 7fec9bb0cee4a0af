package ru.zenrolio.network.core
