/*
 * Returns a delegate that holds one nullable value for each delegated property. getValue returns
 * whatever setValue stored last, starting at null, and nothing clears the value except assigning
 * null.
 */
package ru.cylevik.camerascan.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.cylevik.camerascan.view.ScannerView

typealias LocalScannerView = ScannerView

/**
 * A nullable property that is cleared by assigning null (the view it holds goes away with its screen).
 */
fun <T : Any> nullableAutoCleared(): ReadWriteProperty<Any, T?> = object : ReadWriteProperty<Any, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
