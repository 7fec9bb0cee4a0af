/*
 * Collects typed references to the views of the developer screen from an already inflated root.
 * bind checks each required id in turn and stops at the first absent one. It then throws a
 * NullPointerException carrying that id's resource name. When all views are found it builds the
 * binding, whose fields never change afterwards. No inflate helper exists, so inflation is the
 * caller's job.
 */
package ru.zenrolio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/**
 * Binding for screen_developer: the stand pickers, the save button and the list of sample screens.
 */
public final class ScreenDeveloperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner developerHostSpinner;

  @NonNull
  public final Spinner developerChatSpinner;

  @NonNull
  public final Button developerSaveButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ScreenDeveloperBinding(@NonNull LinearLayout rootView, @NonNull Spinner developerHostSpinner, @NonNull Spinner developerChatSpinner, @NonNull Button developerSaveButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.developerHostSpinner = developerHostSpinner;
    this.developerChatSpinner = developerChatSpinner;
    this.developerSaveButton = developerSaveButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeveloperBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a break, so the exception always
    // reports the view that stopped the chain. For example, a layout missing only recycler_view
    // yields "Missing required view with ID: <package>:id/recycler_view".
    int id;
    missingId: {
      id = R.id.developer_host_spinner;
      Spinner developerHostSpinner = ViewBindings.findChildViewById(rootView, id);
      if (developerHostSpinner == null) {
        break missingId;
      }

      id = R.id.developer_chat_spinner;
      Spinner developerChatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (developerChatSpinner == null) {
        break missingId;
      }

      id = R.id.developer_save_button;
      Button developerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (developerSaveButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ScreenDeveloperBinding((LinearLayout) rootView, developerHostSpinner, developerChatSpinner, developerSaveButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
