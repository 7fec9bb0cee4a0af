/*
 * Exposes the eight required views of screen_incorrect_qr, seven text views and one ButtonView,
 * over a LinearLayout root. inflate builds the layout and hands the root to bind. bind resolves
 * the IDs one by one in declaration order and builds the holder only when all of them exist. A
 * missing view stops the chain at that point and its resource name ends up in the exception
 * message, so the views after it are never looked up.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_incorrect_qr, in the generated form. */
public final class ScreenIncorrectQrBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final android.widget.TextView crocodileHeader;
  public final android.widget.TextView crocodileBlockHeader;
  public final android.widget.TextView cashierHint;
  public final android.widget.TextView cashierDesc;
  public final android.widget.TextView selfHint;
  public final android.widget.TextView selfDesc;
  public final android.widget.TextView contactCustomerSupport;
  public final ru.zenrolio.ui.views.buttons.ButtonView buttonForCrocodileLayout;

  /**
   * Private and reached only from bind, so every public field is set once, is non-null and never
   * changes after construction.
   */
  private ScreenIncorrectQrBinding(android.widget.LinearLayout rootView, android.widget.TextView crocodileHeader, android.widget.TextView crocodileBlockHeader, android.widget.TextView cashierHint, android.widget.TextView cashierDesc, android.widget.TextView selfHint, android.widget.TextView selfDesc, android.widget.TextView contactCustomerSupport, ru.zenrolio.ui.views.buttons.ButtonView buttonForCrocodileLayout) {
    this.rootView = rootView;
    this.crocodileHeader = crocodileHeader;
    this.crocodileBlockHeader = crocodileBlockHeader;
    this.cashierHint = cashierHint;
    this.cashierDesc = cashierDesc;
    this.selfHint = selfHint;
    this.selfDesc = selfDesc;
    this.contactCustomerSupport = contactCustomerSupport;
    this.buttonForCrocodileLayout = buttonForCrocodileLayout;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and without layout params
   * from a parent.
   */
  public static ScreenIncorrectQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView after inflation. The returned
   * binding's root is still the new view, not the parent.
   */
  public static ScreenIncorrectQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_incorrect_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenIncorrectQrBinding bind(View rootView) {
    int id;
    // For example, if cashier_hint is absent, the two header lookups succeed and the third check
    // breaks out with id equal to R.id.cashier_hint. The remaining five lookups are skipped.
    missingId: {
      id = R.id.crocodile_header;
      android.widget.TextView crocodileHeader = ViewBindings.findChildViewById(rootView, id);
      if (crocodileHeader == null) {
        break missingId;
      }
      id = R.id.crocodile_block_header;
      android.widget.TextView crocodileBlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (crocodileBlockHeader == null) {
        break missingId;
      }
      id = R.id.cashier_hint;
      android.widget.TextView cashierHint = ViewBindings.findChildViewById(rootView, id);
      if (cashierHint == null) {
        break missingId;
      }
      id = R.id.cashier_desc;
      android.widget.TextView cashierDesc = ViewBindings.findChildViewById(rootView, id);
      if (cashierDesc == null) {
        break missingId;
      }
      id = R.id.self_hint;
      android.widget.TextView selfHint = ViewBindings.findChildViewById(rootView, id);
      if (selfHint == null) {
        break missingId;
      }
      id = R.id.self_desc;
      android.widget.TextView selfDesc = ViewBindings.findChildViewById(rootView, id);
      if (selfDesc == null) {
        break missingId;
      }
      id = R.id.contact_customer_support;
      android.widget.TextView contactCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerSupport == null) {
        break missingId;
      }
      id = R.id.button_for_crocodile_layout;
      ru.zenrolio.ui.views.buttons.ButtonView buttonForCrocodileLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonForCrocodileLayout == null) {
        break missingId;
      }
      return new ScreenIncorrectQrBinding((android.widget.LinearLayout) rootView, crocodileHeader, crocodileBlockHeader, cashierHint, cashierDesc, selfHint, selfDesc, contactCustomerSupport, buttonForCrocodileLayout);
    }
    // The numeric ID is resolved to its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
