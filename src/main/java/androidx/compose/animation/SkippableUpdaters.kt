package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** A boxed SkippableUpdater over composer, for Java callers (a value class has no constructor Java can call). */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)
