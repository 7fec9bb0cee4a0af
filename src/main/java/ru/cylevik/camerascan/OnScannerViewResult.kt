/*
 * Empty public marker interface for scanner view result types.
 */
package ru.cylevik.camerascan

interface OnScannerViewResult
