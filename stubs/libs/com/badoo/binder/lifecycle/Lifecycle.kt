// Stand-in for com.badoo.binder.lifecycle (MVICore Binder, JitPack only).
package com.badoo.binder.lifecycle

import io.reactivex.ObservableSource

/** A stream of BEGIN/END events that tells a Binder when its connections are live. */
interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event { BEGIN, END }
}
