/*
 * Gives typed access to the five required views of screen_scan_result: two image views, a title
 * text, a description text and a ButtonView, all under a LinearLayout root. Both inflate overloads
 * lead into bind. bind looks up the IDs in field order and either constructs the holder or throws
 * with the resource name of the first ID not found.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_scan_result, in the generated form. */
public final class ScreenScanResultBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final android.widget.ImageView btnFix;
  public final android.widget.ImageView ivImage;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvDescription;
  public final ru.zenrolio.ui.views.buttons.ButtonView vBtnOk;

  private ScreenScanResultBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnFix, android.widget.ImageView ivImage, android.widget.TextView tvTitle, android.widget.TextView tvDescription, ru.zenrolio.ui.views.buttons.ButtonView vBtnOk) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.vBtnOk = vBtnOk;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ScreenScanResultBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to decide where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  public static ScreenScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root instead of the
    // parent. The addView below attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenScanResultBinding bind(View rootView) {
    int id;
    // Each step leaves id at the ID just searched, which is what the code after this block reports
    // if a check fails.
    missingId: {
      id = R.id.btn_fix;
      android.widget.ImageView btnFix = ViewBindings.findChildViewById(rootView, id);
      if (btnFix == null) {
        break missingId;
      }
      id = R.id.iv_image;
      android.widget.ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_description;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.v_btn_ok;
      ru.zenrolio.ui.views.buttons.ButtonView vBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (vBtnOk == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here, so bind expects a tree whose top view is a
      // LinearLayout.
      return new ScreenScanResultBinding((android.widget.LinearLayout) rootView, btnFix, ivImage, tvTitle, tvDescription, vBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
