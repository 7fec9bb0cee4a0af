/*
 * Onboarding Screen value that carries an optional, possibly null, createTemplate View.
 */
package com.garbetix.form.onboarding

import android.view.View

data class ResultScreen(val createTemplate: View?) : Screen
