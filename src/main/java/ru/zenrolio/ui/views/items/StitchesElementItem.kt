package ru.zenrolio.ui.views.items

/**
 * The item a [ChipAnimated] stands for; ChipAnimated.Data carries it as is and nothing reads it
 * yet.
 */
class StitchesElementItem
