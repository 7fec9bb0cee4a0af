/*
 * Binds the search result bar layout, with its two arrow images and one text, to typed fields. The
 * layout is always inflated straight into a required parent, and that parent becomes the binding's
 * root. The bar's views are then searched for among the parent's children. bind looks the views up
 * one by one and throws with the resource name of the first one it cannot find.
 */
package ru.cylevik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cylevik.chat.R;

/**
 * View binding of layout chat_search_result_bar, written in the form the view binding generator gives.
 */
public final class ChatSearchResultBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatSearchBarArrowDown;

  @NonNull
  public final ImageView chatSearchBarArrowUp;

  @NonNull
  public final TextView chatSearchBarText;

  private ChatSearchResultBarBinding(@NonNull View rootView, @NonNull ImageView chatSearchBarArrowDown, @NonNull ImageView chatSearchBarArrowUp, @NonNull TextView chatSearchBarText) {
    this.rootView = rootView;
    this.chatSearchBarArrowDown = chatSearchBarArrowDown;
    this.chatSearchBarArrowUp = chatSearchBarArrowUp;
    this.chatSearchBarText = chatSearchBarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchResultBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it during inflation; a null parent
    // fails here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_search_result_bar, parent);
    // bind gets the parent rather than a view returned by inflate, so getRoot later returns the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ChatSearchResultBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports exactly the view
    // that was missing; lookups run arrow down, arrow up, then text.
    missingId: {
      id = R.id.chat_search_bar_arrow_down;
      ImageView chatSearchBarArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBarArrowDown == null) {
        break missingId;
      }

      id = R.id.chat_search_bar_arrow_up;
      ImageView chatSearchBarArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBarArrowUp == null) {
        break missingId;
      }

      id = R.id.chat_search_bar_text;
      TextView chatSearchBarText = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchBarText == null) {
        break missingId;
      }

      return new ChatSearchResultBarBinding((View) rootView, chatSearchBarArrowDown, chatSearchBarArrowUp, chatSearchBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
