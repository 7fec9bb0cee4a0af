/*
 * Single entry point for QR scanning, with no result returned from scan().
 */
package com.garbetix.form.providers

interface ScanQrProvider {
    fun scan()
}
