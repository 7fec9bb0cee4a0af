package ru.zenrolio.common.core.delegate
