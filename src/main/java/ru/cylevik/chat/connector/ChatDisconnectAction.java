/*
 * RxJava Action holding no state; running it calls RxChatConnector.unsubscribeNewMessagesCount().
 */
package ru.cylevik.chat.connector;

import io.reactivex.functions.Action;

public final class ChatDisconnectAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        RxChatConnector.unsubscribeNewMessagesCount();
    }
}
