/*
 * Empty final class; it has no fields or methods.
 */
package com.garbetix.form;

public final class Sentinel {
}
