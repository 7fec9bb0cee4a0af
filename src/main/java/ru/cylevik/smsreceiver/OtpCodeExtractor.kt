/*
 * Shared extractor that returns the first run of four to six digits.
 */
package ru.cylevik.smsreceiver

object OtpCodeExtractor : RegexExtractor()
