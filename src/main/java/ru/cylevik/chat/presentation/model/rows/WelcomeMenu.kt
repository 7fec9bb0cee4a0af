package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.presentation.model.WelcomeMenuScreenData

/** One option of the operator's welcome menu as a row shows it. */
typealias WelcomeMenu = WelcomeMenuScreenData
