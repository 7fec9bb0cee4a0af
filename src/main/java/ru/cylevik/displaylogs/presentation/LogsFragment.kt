/*
 * An Android Fragment subclass with an empty companion object; it adds no views or lifecycle
 * overrides of its own.
 */
package ru.cylevik.displaylogs.presentation

import androidx.fragment.app.Fragment

class LogsFragment : Fragment() {

    companion object
}
