package com.garbetix.form

/** The text formatter interface under the name its users import (fetch = unformat, fetchOrigin = format). */
typealias TextFormatter = Fetcher
