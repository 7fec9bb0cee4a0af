package ru.zenrolio.list.core.extensions
