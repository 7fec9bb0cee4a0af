package ru.cylevik.push.edna

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import ru.cylevik.push.CylevikPush

public class EdnaMessage private constructor(
    public val pushMessage: PushMessage,
    public val messageId: String?,
    public val alert: String?,
    public val attributes: Map<String, String>?,
    public val bundle: Bundle
) : CylevikPush.Message<PushMessage> {

    /**
     * Wraps a placeholder PushMessage built from the id and alert alone. Attributes stay null in
     * this form.
     */
    public constructor(
        messageId: String?,
        alert: String?,
        bundle: Bundle
    ) : this(
        PushMessage(null, messageId.orEmpty(), false, true, 0L, null, alert.orEmpty(), null),
        messageId,
        alert,
        attributes = null,
        bundle
    )

    /**
     * Copies the id, short message and attributes out of the given message. The bundle holds the
     * attributes and the short message under "message", as a push's data carries its title and text.
     */
    public constructor(
        message: PushMessage,
    ) : this(
        message,
        message.messageId,
        message.shortMessage,
        message.pushAttributes,
        bundleOf(*message.pushAttributes.orEmpty().toList().toTypedArray(), "message" to message.shortMessage)
    )

    override fun toString(): String {
        return "EdnaMessage(message=$pushMessage, messageId=$messageId, alert=$alert, bundle=$attributes)"
    }
}
