/*
 * Routes each received value to one of five branches chosen by the integer kind, casting target,
 * payload and the value to the types that branch expects. Kinds 0, 1 and 2, and any other kind,
 * pair a wish with its emitted effect in a debug message for that actor's logger; kind 3 treats
 * the value as a permission result.
 */
package com.garbetix.form.mvi.delete

import com.garbetix.form.mvi.field.FieldFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainListFragment
import com.garbetix.form.mvi.scan.ScanFeature
import io.reactivex.functions.Consumer

/**
 * Shared consumer whose behaviour is selected by [kind]: it either logs the effect emitted
 * for an actor's wish or launches the file picker once the permission has been granted.
 */
class DispatchingConsumer(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Consumer<Any> {
    override fun accept(value: Any) {
        // No type is checked before casting, so a kind paired with the wrong target, payload or
        // value fails with ClassCastException inside accept.
        when (kind) {
            0 -> {
                val actor = target as DeleteFeature.DeleteActor
                val wish = payload as DeleteFeature.Wish
                val output = value as DeleteFeature.Effect
                val message = "For wish: $wish \n emit effect: $output"
                // The logger is nullable here, so when it is null the message is dropped; kinds 1
                // and 2 call their logger directly.
                actor.logger?.debug(message)
            }
            1 -> {
                val actor = target as FieldFeature.FieldActor
                val wish = payload as FieldFeature.Wish
                val output = value as FieldFeature.FieldEffect
                val message = "For wish: $wish \n emit effect: $output"
                actor.hierarchyLogger.debug(message)
            }
            2 -> {
                val impl = target as FormFeature.ActorImpl
                val wish = payload as FormFeature.Action2
                val output = value as FormFeature.Effect
                val message = "For wish: $wish \n emit effect: $output"
                impl.hierarchyLogger.debug(message)
            }
            3 -> {
                val fragment = target as FormMainListFragment
                val mimeTypes = payload as Array<String>
                val isGranted = value as Boolean
                // A false result launches nothing and leaves no trace.
                if (isGranted) {
                    fragment.filePickerLauncher.launch(mimeTypes)
                }
            }
            else -> {
                val impl = target as ScanFeature.ActorImpl
                val wish = payload as ScanFeature.Wish
                val output = value as ScanFeature.ScanEffect
                val message = "For wish: $wish \n emit effect: $output"
                impl.logger?.debug(message)
            }
        }
    }
}
