/*
 * Parcelable argument set carrying a title, description and button label, with optional navigation
 * actions and schedule arguments. Only the three strings must be given; the toolbar defaults to
 * shown and the button choice defaults to BACK.
 */
package ru.zenrolio.info.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zenrolio.navigation.core.AfterNavigationAction
import ru.zenrolio.schedule.api.ScheduleArgs

@Parcelize
data class InfoDescriptionArgs(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val toolbarIsVisible: Boolean = true,
    val onButtonClickedAction: AfterNavigationAction? = null,
    val onDismissAction: AfterNavigationAction? = null,
    val argsSchedule: ScheduleArgs? = null,
    val onButtonClicked: InfoDescriptionButtonAction = InfoDescriptionButtonAction.BACK,
) : Parcelable
