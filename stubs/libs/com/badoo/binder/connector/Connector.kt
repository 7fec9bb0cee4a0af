// Stand-in for com.badoo.binder.connector (MVICore Binder, JitPack only).
package com.badoo.binder.connector

import io.reactivex.ObservableSource

/** Turns a stream of Out into a stream of In between a source and a consumer. */
interface Connector<Out, In> : (ObservableSource<out Out>) -> ObservableSource<In>
