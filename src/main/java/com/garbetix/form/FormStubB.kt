package com.garbetix.form

/**
 * The feature module's no-argument single (featureModule's `FieldMapper()`); nothing reads a member.
 */
internal class FormStubB
