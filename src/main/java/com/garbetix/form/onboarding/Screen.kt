/*
 * Marker interface with no members, shared by the screens that ScreenChangeHolder emits.
 */
package com.garbetix.form.onboarding

interface Screen
