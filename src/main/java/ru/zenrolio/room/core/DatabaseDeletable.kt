/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package ru.zenrolio.room.core

interface DatabaseDeletable
