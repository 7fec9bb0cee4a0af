/*
 * Header names that TimeoutInterceptor reads to override one request's timeouts.
 */
package ru.zenrolio.network.core

const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
const val READ_TIMEOUT = "READ_TIMEOUT"
const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
