/*
 * Binds a layout whose root is itself a ChatBlockBannerView. inflate creates it unattached and
 * adds it to the parent on request, then bind casts the root, so rootView and secondBanner are the
 * same object.
 */
package ru.cylevik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cylevik.chat.R;
import ru.cylevik.chat.presentation.view.banner.ChatBlockBannerView;

/**
 * View binding of layout chat_info_block_banner, written in the form the view binding generator gives.
 */
public final class ChatInfoBlockBannerBinding implements ViewBinding {
  @NonNull
  private final ChatBlockBannerView rootView;

  @NonNull
  public final ChatBlockBannerView secondBanner;

  private ChatInfoBlockBannerBinding(@NonNull ChatBlockBannerView rootView, @NonNull ChatBlockBannerView secondBanner) {
    this.rootView = rootView;
    this.secondBanner = secondBanner;
  }

  @Override
  @NonNull
  public ChatBlockBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoBlockBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoBlockBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the method return the banner itself
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_info_block_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoBlockBannerBinding bind(@NonNull View rootView) {
    // The root view is the banner itself, so there is no child view to look up.
    ChatBlockBannerView secondBanner = (ChatBlockBannerView) rootView;

    // Throws ClassCastException if the given view is not a ChatBlockBannerView.
    return new ChatInfoBlockBannerBinding((ChatBlockBannerView) rootView, secondBanner);
  }
}
