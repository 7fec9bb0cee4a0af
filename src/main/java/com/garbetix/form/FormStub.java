/*
 * Final class with no members, state or behaviour.
 */
package com.garbetix.form;

public final class FormStub {
}
