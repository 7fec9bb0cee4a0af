/*
 * Turns a completed Play services task into a single callback call: the task's result on success,
 * or null otherwise.
 */
package ru.cylevik.push.edna.gms.internal

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class OnCompleteAdapter(private val callback: (String?) -> Unit) : OnCompleteListener<String> {

    override fun onComplete(result: Task<String>) {
        if (result.isSuccessful) {
            callback(result.result)
        } else {
            callback(null)
        }
    }
}
