/*
 * Reads phone-number rows from the device contacts provider and turns them into Contact objects,
 * keeping the first row for each normalized number. getContactsAsync wraps the blocking query in a
 * Single, so the provider is read only on subscription and on the injected scheduler. Each number
 * keeps only its digits and '+'. An 11-digit number whose raw text starts with 8 is rewritten as
 * +7 followed by its last ten digits.
 */
package com.garbetix.form.storages.contacts

import android.content.Context
import android.provider.ContactsContract
import com.garbetix.form.Contact
import com.garbetix.form.SubscribeOnProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

internal class ContactDeviceStorage(
    private val context: Context,
    private val scheduler: Scheduler
) : SubscribeOnProvider {

    /**
     * The query runs when the Single is subscribed, not when this method is called, and it runs on
     * the injected scheduler rather than the caller's thread.
     */
    override fun getContactsAsync(): Single<List<Contact>> = SingleFromCallable {
        getContactsBlocking()
    }.subscribeOn(scheduler)

    private fun getContactsBlocking(): List<Contact> {
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )

        // When the provider returns no cursor, the result is an empty list.
        if (cursor == null) {
            return listOf()
        }

        val idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)
        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

        val processedPhones = mutableSetOf<String>()

        // Each pull advances the cursor and hands the same cursor object to mapNotNull, so every
        // row must be read inside that lambda before the next pull.
        return generateSequence { if (cursor.moveToNext()) cursor else null }
            .mapNotNull { item ->

                val phone = if (item.isNull(phoneIndex)) {
                    null
                } else {
                    item.getString(phoneIndex)
                } ?: return@mapNotNull null

                val digitsOnlyNumber = phone
                    .filter { it.isDigit() || it == '+' }

                // Example: raw "8 (912) 345-67-89" filters to "89123456789", which has 11 digits
                // and becomes "+79123456789".
                val normalizedPhone = if (phone.startsWith("8") && digitsOnlyNumber.length == 11) {
                    "+7" + digitsOnlyNumber.substring(1, 11)
                } else {
                    digitsOnlyNumber
                }

                // Duplicates are judged on the normalized form, so "8 912 345 67 89" after
                // "+79123456789" is dropped, while phone keeps each row's raw text.
                if (!processedPhones.add(normalizedPhone)) {
                    return@mapNotNull null
                }

                Contact(
                    id = item.getLong(idIndex),
                    name = item.getString(nameIndex),
                    phone = phone,
                    trimPhone = normalizedPhone
                )
            }.toList().also {
                // The cursor is closed after toList has pulled every row.
                cursor.close()
            }
    }
}
