/*
 * Turns a list of WelcomeMenuScreenData into one flat RecyclerView list in which the single
 * expanded primary row is followed by its submenu rows. updateItems rebuilds that list from the
 * remembered expandedTitle, and onBindViewHolder attaches a WelcomeMenuItemClickListener that
 * calls back into onExpandClicked or onItemClicked. A toggle changes only expandedTitle, so rows
 * change on screen only when updateItems is called again.
 */
package ru.cylevik.chat.presentation.view.welcomemenu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.presentation.model.WelcomeMenuScreenData

internal class ChatWelcomeMenuAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemsList = mutableListOf<ChatWelcomeMenuItemView.Data>()

    val displayItems: List<ChatWelcomeMenuItemView.Data> get() = itemsList
    /**
     * Title of the expanded primary row, or null when none is; it is matched by text, so two
     * primaries with equal text would expand together.
     */
    private var expandedTitle: String? = null

    var onItemClicked: ((String) -> Unit)? = null
    var onExpandToggled: ((String) -> Unit)? = null

    // Toggles the expanded primary item and reports the toggled title
    val onExpandClicked: (String) -> Unit = { primaryTitle ->
        expandedTitle = if (expandedTitle == primaryTitle) null else primaryTitle
        onExpandToggled?.invoke(primaryTitle)
    }



    fun updateItems(items: List<WelcomeMenuScreenData>) {
        // The list is rebuilt from scratch on each call, and empty input leaves no rows; e.g. A
        // with two subitems expanded, then B, gives A, A1, A2, B and a count of 4.
        itemsList.clear()

        items.forEach { item ->
            val isExpanded = item.text == expandedTitle
            val primaryTitle = item.text

            itemsList.add(
                ChatWelcomeMenuItemView.Data(
                    imageUrl = item.logo,
                    isPrimary = true,
                    primaryTitle = primaryTitle,
                    showArrow = item.subMenu.isNotEmpty(),
                    isChecked = isExpanded
                )
            )

            if (isExpanded) {
                val subItemViews = item.subMenu.map { subItem ->
                    ChatWelcomeMenuItemView.Data(
                        imageUrl = subItem.logo,
                        isPrimary = false,
                        primaryTitle = primaryTitle,
                        title = subItem.text.orEmpty(),
                    )
                }
                itemsList.addAll(subItemViews)
            }
        }

        // A whole-list refresh, since rows may appear or vanish at any position.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = itemsList.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ChatWelcomeMenuViewHolder, so this cast holds for
        // every bound row.
        holder as ChatWelcomeMenuViewHolder

        val item = itemsList[position]

        // A new listener is made on each bind so it captures the Data now at this position.
        holder.menuItemView.setOnClickListener(WelcomeMenuItemClickListener(item, this, holder))
        holder.menuItemView.setData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val menuItemView = ChatWelcomeMenuItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }

        return ChatWelcomeMenuViewHolder(menuItemView)
    }

    internal class ChatWelcomeMenuViewHolder(val menuItemView: ChatWelcomeMenuItemView): RecyclerView.ViewHolder(menuItemView) {
        companion object{
            const val DEFAULT_INDEX = 0
        }
    }
}
