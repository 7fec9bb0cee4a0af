package ru.cylevik.chat.presentation.view.messagebar;

import android.view.View;

/**
 * One listener class serves several buttons of the message bar. clickAction picks which handler on
 * the bar view runs.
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
                ChatSendMessageBarView.onPrimaryActionClick(this.messageBarView, view);
                return;
            case 1:
                ChatSendMessageBarView.onSecondaryActionClick(this.messageBarView, view);
                return;
            case 2:
                ChatSendMessageBarView.onTertiaryActionClick(this.messageBarView, view);
                return;
            // Any value other than 0, 1 or 2 falls back to the default handler instead of being
            // ignored.
            default:
                ChatSendMessageBarView.onDefaultActionClick(this.messageBarView, view);
                return;
        }
    }
}
