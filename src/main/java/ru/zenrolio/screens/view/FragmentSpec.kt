/*
 * Pairs a Fragment with a nullable tag; as a plain class, equality is identity.
 */
package ru.zenrolio.screens.view

import androidx.fragment.app.Fragment

class FragmentSpec(
    val fragment: Fragment,
    val tag: String?,
)
