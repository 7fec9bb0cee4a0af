package ru.cylevik.chat.presentation.view

internal class InputTextHandler(
    private val receiver: ChatFragmentInternal,
) : (String) -> Unit {
    /**
     * Non-empty text is ignored, so typing in the bar is never overwritten here.
     */
    override fun invoke(inputText: String) = with(receiver) {
        // Only a cleared text is pushed back into the message bar
        if (inputText.isEmpty()) {
            binding?.messageBar?.inputText = ""
        }
    }
}
