/*
 * Binds a layout whose only view is a ChatInfoBannerView at the root. inflate creates it detached,
 * optionally adds it to a parent, then hands it to bind, so getRoot and secondBanner return the
 * same instance.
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
import ru.cylevik.chat.presentation.view.banner.ChatInfoBannerView;

/**
 * View binding of layout chat_item_info_banner, written in the form the view binding generator gives.
 */
public final class ChatItemInfoBannerBinding implements ViewBinding {
  @NonNull
  private final ChatInfoBannerView rootView;

  @NonNull
  public final ChatInfoBannerView secondBanner;

  private ChatItemInfoBannerBinding(@NonNull ChatInfoBannerView rootView, @NonNull ChatInfoBannerView secondBanner) {
    this.rootView = rootView;
    this.secondBanner = secondBanner;
  }

  @Override
  @NonNull
  public ChatInfoBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInfoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is attached by hand afterwards, so the binding wraps the inflated banner, not the
    // parent; passing true with a null parent fails.
    View root = inflater.inflate(R.layout.chat_item_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemInfoBannerBinding bind(@NonNull View rootView) {
    // The root view is the banner itself, so there is no child view to look up.
    ChatInfoBannerView secondBanner = (ChatInfoBannerView) rootView;

    // A root that is not a ChatInfoBannerView makes the casts throw ClassCastException.
    return new ChatItemInfoBannerBinding((ChatInfoBannerView) rootView, secondBanner);
  }
}
