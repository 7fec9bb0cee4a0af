/*
 * Bottom sheet dialog that lists context menu items from its navigation arguments and reports the
 * user's choice through fragment results. When an item is picked, the dialog navigates up and
 * posts the item type's ordinal under ACTION_VIEW_TYPE_SELECT. Every dismissal posts an empty
 * ACTION_DISMISS result.
 */
package ru.cylevik.chat.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.FragmentViewDelegate

/**
 * Диалог контекстного меню чата.
 */
class ChatContextMenuDialog : BottomSheetDialogFragment() {

    /**
     * The adapter belongs to the fragment and lives longer than any one view, which is why its
     * list is cleared before each refill.
     */
    private val adapter = ChatContextMenuAdapter()

    private val navArgs by navArgs<ChatContextMenuDialogArgs>()
    private var items by FragmentViewDelegate<RecyclerView>()

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_reaction_menu, container, false)
            .apply {
                items = findViewById(R.id.dialog_chat_context_menu_list)
                items.adapter = adapter
                items.layoutManager = LinearLayoutManager(this@ChatContextMenuDialog.context)
                adapter.itemClickListener = { item ->
                    val extras = Bundle().apply {
                        // The ordinal depends on the order of the enum's entries, so receivers
                        // that decode viewId rely on that order.
                        putInt("viewId", item.type.ordinal)
                    }
                    findNavController().navigateUp()
                    setFragmentResult("ACTION_VIEW_TYPE_SELECT", extras)
                }
                // onCreateView can run again for the same fragment, so clearing first keeps the
                // menu items from being added twice.
                adapter.items.clear()
                navArgs.chatContextMenuDialogArgs.items.let { items ->
                    adapter.items.addAll(items)
                }
                adapter.notifyDataSetChanged()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Navigating up after a selection also dismisses the dialog, so ACTION_DISMISS is not
        // limited to cancellations.
        setFragmentResult("ACTION_DISMISS", Bundle())
    }
}
