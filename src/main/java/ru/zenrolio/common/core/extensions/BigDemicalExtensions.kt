package ru.zenrolio.common.core.extensions
