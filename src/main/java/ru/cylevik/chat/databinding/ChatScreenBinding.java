/*
 * Binds the chat screen layout. inflate creates it unattached and optionally adds it to a parent.
 * bind then looks up each required child by id, in a fixed order, before building the binding with
 * the root cast to ConstraintLayout. All seventeen child fields are final and non-null, because
 * bind throws as soon as one lookup fails. The three ViewStub fields keep pointing to the stubs
 * themselves.
 */
package ru.cylevik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cylevik.chat.R;
import ru.cylevik.chat.presentation.view.CounterFloatingActionButton;
import ru.cylevik.chat.presentation.view.messagebar.ChatSendMessageBarView;
import ru.cylevik.chat.presentation.view.search.ChatSearchResultBarView;

/**
 * View binding of layout chat_screen, written in the form the view binding generator gives.
 */
public final class ChatScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group blockGroup;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * These ViewStubs inflate their layouts only when asked. Once inflated, a stub leaves the
   * hierarchy but these fields still point to it, so the inflated view must be taken from
   * inflate's return value.
   */
  @NonNull
  public final ViewStub chatBlockBannerStub;

  @NonNull
  public final ViewStub chatErrorStub;

  @NonNull
  public final ViewStub chatInfoBannerStub;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final ImageView connectLabelIcon;

  @NonNull
  public final TextView connectLabelText;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ChatSendMessageBarView messageBar;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CounterFloatingActionButton scrollDownButton;

  @NonNull
  public final ChatSearchResultBarView searchResultBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbarContainer;

  /**
   * Private: instances come only from bind, which has already checked every argument.
   */
  private ChatScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group blockGroup, @NonNull LinearLayout bottomBar, @NonNull ViewStub chatBlockBannerStub, @NonNull ViewStub chatErrorStub, @NonNull ViewStub chatInfoBannerStub, @NonNull ImageView connectIcon, @NonNull ImageView connectLabelIcon, @NonNull TextView connectLabelText, @NonNull RecyclerView horizontalList, @NonNull ChatSendMessageBarView messageBar, @NonNull FrameLayout progressView, @NonNull RecyclerView recyclerView, @NonNull CounterFloatingActionButton scrollDownButton, @NonNull ChatSearchResultBarView searchResultBar, @NonNull TextView subtitleView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbarContainer) {
    this.rootView = rootView;
    this.blockGroup = blockGroup;
    this.bottomBar = bottomBar;
    this.chatBlockBannerStub = chatBlockBannerStub;
    this.chatErrorStub = chatErrorStub;
    this.chatInfoBannerStub = chatInfoBannerStub;
    this.connectIcon = connectIcon;
    this.connectLabelIcon = connectLabelIcon;
    this.connectLabelText = connectLabelText;
    this.horizontalList = horizontalList;
    this.messageBar = messageBar;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.scrollDownButton = scrollDownButton;
    this.searchResultBar = searchResultBar;
    this.subtitleView = subtitleView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so the method
    // returns the layout's own root, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatScreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.block_group;
      // findChildViewById searches under rootView and returns null when no view has the id, which
      // the null checks catch.
      Group blockGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockGroup == null) {
        // The first missing view ends the search, so only that view is reported even if others are
        // absent too.
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat_block_banner_stub;
      ViewStub chatBlockBannerStub = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockBannerStub == null) {
        break missingId;
      }

      id = R.id.chat_error_stub;
      ViewStub chatErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (chatErrorStub == null) {
        break missingId;
      }

      id = R.id.chat_info_banner_stub;
      ViewStub chatInfoBannerStub = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoBannerStub == null) {
        break missingId;
      }

      id = R.id.connect_icon;
      ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectIcon == null) {
        break missingId;
      }

      id = R.id.connect_label_icon;
      ImageView connectLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectLabelIcon == null) {
        break missingId;
      }

      id = R.id.connect_label_text;
      TextView connectLabelText = ViewBindings.findChildViewById(rootView, id);
      if (connectLabelText == null) {
        break missingId;
      }

      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.message_bar;
      ChatSendMessageBarView messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_down_button;
      CounterFloatingActionButton scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = R.id.search_result_bar;
      ChatSearchResultBarView searchResultBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBar == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      Toolbar toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new ChatScreenBinding((ConstraintLayout) rootView, blockGroup, bottomBar, chatBlockBannerStub, chatErrorStub, chatInfoBannerStub, connectIcon, connectLabelIcon, connectLabelText, horizontalList, messageBar, progressView, recyclerView, scrollDownButton, searchResultBar, subtitleView, swipeRefresh, toolbarContainer);
    }
    // Turns the numeric id into its resource name for the error text; for example, a missing
    // message bar gives a name ending in id/message_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
