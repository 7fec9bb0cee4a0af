/*
 * Holds the phone auth screen's title, optional subtitle, button text and checkbox rows.
 */
package ru.zenrolio.auth.impl.presentation.phone.model

import ru.zenrolio.ui.delegates.CheckboxWithTextRow

class AuthPhoneScreenData(
    val title: String,
    val subtitle: String?,
    val buttonText: String,
    val items: ArrayList<CheckboxWithTextRow>
)
