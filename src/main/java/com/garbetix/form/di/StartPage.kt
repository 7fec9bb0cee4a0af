/*
 * Parcelable choice of where a form opens: the list, its first field, or a field picked by name.
 */
package com.garbetix.form.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StartPage: Parcelable {
	@Parcelize
	object List : StartPage()

	@Parcelize
	object FirstField: StartPage()

	@Parcelize
	data class NamedField(val name: String) : StartPage()
}
