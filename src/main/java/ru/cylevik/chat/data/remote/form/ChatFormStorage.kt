/*
 * Form remote storage that also accepts a ready form DTO and exposes and clears the last action
 * result.
 */
package ru.cylevik.chat.data.remote.form

import com.garbetix.form.storages.form.FormDto
import com.garbetix.form.storages.form.FormRemoteStorage
import ru.cylevik.chat.data.model.form.ChatFormResultData

interface ChatFormStorage : FormRemoteStorage {

    fun getResultData(): ChatFormResultData?

    fun clearResult()

    fun setForm(form: FormDto)
}
