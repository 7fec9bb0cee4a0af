package ru.zenrolio.logs.core
