/*
 * Declares an empty class with no members, constructor or behavior.
 */
package ru.zenrolio.scan.impl.data.retrofit

class ScanRemoteStorageFactory
