// Stand-in for com.badoo.mvicore.ModelWatcher (MVICore, JitPack only): the members the app calls.
package com.badoo.mvicore

typealias DiffStrategy<T> = (old: T, new: T) -> Boolean

fun <T> byValue(): DiffStrategy<T> = { old, new -> old != new }

fun <T> byRef(): DiffStrategy<T> = { old, new -> old !== new }

/**
 * Calls each watcher's callback with its field when the field changed (by the watcher's diff)
 * since the previous model; the first model, and the first after clear(), calls every callback.
 */
class ModelWatcher<Model : Any> private constructor(private val watchers: List<Watcher<Model, Any?>>) {
    private var model: Model? = null

    class Watcher<Model, Field>(
        val accessor: (Model) -> Field,
        val callback: (Field) -> Unit,
        val diff: DiffStrategy<Field>
    )

    operator fun invoke(newModel: Model) {
        val oldModel = model
        watchers.forEach { watcher ->
            val value = watcher.accessor(newModel)
            if (oldModel == null || watcher.diff(watcher.accessor(oldModel), value)) {
                watcher.callback(value)
            }
        }
        model = newModel
    }

    fun clear() {
        model = null
    }

    class Builder<Model : Any> {
        private val watchers = mutableListOf<Watcher<Model, Any?>>()

        @Suppress("UNCHECKED_CAST")
        fun <Field> watch(accessor: (Model) -> Field, callback: (Field) -> Unit, diff: DiffStrategy<Field> = byValue()): Builder<Model> {
            watchers += Watcher(accessor, callback, diff) as Watcher<Model, Any?>
            return this
        }

        fun build(): ModelWatcher<Model> = ModelWatcher(watchers.toList())
    }
}

class WatchDsl<Model : Any>(@PublishedApi internal val builder: ModelWatcher.Builder<Model>) {
    fun <Field> watch(accessor: (Model) -> Field, diff: DiffStrategy<Field> = byValue(), callback: (Field) -> Unit) {
        builder.watch(accessor, callback, diff)
    }

    fun <Field> watch(accessor: (Model) -> Field, callback: (Field) -> Unit, diff: DiffStrategy<Field>) {
        builder.watch(accessor, callback, diff)
    }

    operator fun <Field> ((Model) -> Field).invoke(callback: (Field) -> Unit) {
        builder.watch(this, callback)
    }
}

inline fun <Model : Any> modelWatcher(init: WatchDsl<Model>.() -> Unit): ModelWatcher<Model> {
    val builder = ModelWatcher.Builder<Model>()
    WatchDsl(builder).init()
    return builder.build()
}
