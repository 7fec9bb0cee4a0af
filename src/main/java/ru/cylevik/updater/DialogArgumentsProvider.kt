/*
 * Returns the UpdateDialogViewArgs held under the "arguments" key of the fragment's arguments, and
 * throws ClassCastException when that entry has another type.
 */
package ru.cylevik.updater

internal class DialogArgumentsProvider(private val fragment: UpdateDialogFragment) :
    () -> UpdateDialogViewArgs {
    override fun invoke(): UpdateDialogViewArgs {
        val returnValue: UpdateDialogViewArgs
        val prop = fragment.arguments?.get("arguments")
        // A missing entry passes this check but still fails at the non-null cast.
        if (prop != null && prop !is UpdateDialogViewArgs) throw ClassCastException("Property for arguments has different class type") else returnValue =
            prop as UpdateDialogViewArgs
        return returnValue
    }
}
