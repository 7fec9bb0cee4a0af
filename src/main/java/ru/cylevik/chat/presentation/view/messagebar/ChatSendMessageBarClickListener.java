package ru.cylevik.chat.presentation.view.messagebar;

import android.view.View;

/**
 * One listener class serves several buttons of the message bar. clickAction picks which handler on
 * the bar view runs: 0 add attachment, 1 send, 2 record, any other the keyboard button.
 */
public final class ChatSendMessageBarClickListener implements View.OnClickListener {

    public final int clickAction;
    public final ChatSendMessageBarView messageBarView;

    public ChatSendMessageBarClickListener(ChatSendMessageBarView messageBarView, int clickAction) {
        this.clickAction = clickAction;
        this.messageBarView = messageBarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each action value routes the click to its own handler on the bar view.
        switch (this.clickAction) {
            case 0:
                this.messageBarView.onAddAttachmentClicked(view);
                return;
            case 1:
                this.messageBarView.onSendClicked(view);
                return;
            case 2:
                this.messageBarView.onRecordClicked(view);
                return;
            // Any value other than 0, 1 or 2 falls back to the default handler instead of being
            // ignored.
            default:
                this.messageBarView.onKeyboardClicked(view);
                return;
        }
    }
}
