/*
 * Short names for the legacy viewer's link handler types, avoiding clashes with same-named
 * view.links types.
 */
package ru.cylevik.pdf.view.internal

internal typealias LegacyLinkHandler = ru.cylevik.pdf.legacy.androidpdfviewer.link.LinkHandler

internal typealias LegacyDefaultLinkHandler = ru.cylevik.pdf.legacy.androidpdfviewer.link.DefaultLinkHandler
