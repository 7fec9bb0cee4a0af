package com.garbetix.form.embedded

/**
 * Options of an embedded form, as FormBindings2 takes them; no caller sets any yet.
 */
class EmbeddedFormOptions
