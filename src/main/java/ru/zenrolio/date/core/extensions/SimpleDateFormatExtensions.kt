package ru.zenrolio.date.core.extensions
