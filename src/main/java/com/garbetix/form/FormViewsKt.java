/*
 * Static view helpers. showKeyboard focuses an EditText and asks the input method to show.
 * loadImage either loads a URL into an ImageView through Glide or hides the view. setHtmlText
 * renders formatted HTML with tappable links. Each helper acts only on the views passed in and
 * keeps no state between calls.
 */
package com.garbetix.form;

import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garbetix.form.html.HtmlFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormViewsKt {
    public static final void showKeyboard(EditText textView, FragmentActivity activity) {
        Window window;
        // unit stays null when the activity or its window is missing, and that ends the method
        // before any focus change.
        Unit unit = null;
        if (activity != null && (window = activity.getWindow()) != null) {
            // 4 is SOFT_INPUT_STATE_VISIBLE, asking the window to show the soft keyboard.
            window.setSoftInputMode(4);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            return;
        }
        // Focus is taken before showSoftInput, since the input method is asked to show for this
        // exact view.
        textView.requestFocus();
        textView.requestFocusFromTouch();
        InputMethodManager inputMethodManager = ContextCompat
                .getSystemService(activity, InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(textView, 1);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        // Clears any earlier request on this view first, so a reused ImageView does not later show
        // an older image after a new or empty url.
        Glide.with(imageView).clear(imageView);
        if (url == null || url.length() == 0) {
            // 8 is View.GONE, so a null or empty url hides the view and frees its layout space; 0
            // below is View.VISIBLE.
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
            RequestBuilder requestBuilder = Glide.with(imageView.getContext()).load(url);
            requestBuilder.into(imageView);
        }
    }

    public static void setHtmlText(@NonNull TextView textView, @Nullable String text, @NonNull Function1 function1) {
        // Both link colours are resolved even when the text later turns out empty.
        int firstColor = ContextCompat.getColor(textView.getContext(), R.color.garbetix_link);
        int secondColor = ContextCompat.getColor(textView.getContext(), R.color.garbetix_link_pressed);

        if (text == null || text.length() == 0) {
            textView.setText(null);
        } else {
            HtmlFormatter htmlFormatter = new HtmlFormatter(

                   firstColor, secondColor, function1);
            textView.setText(HtmlSpannableBuilder.INSTANCE.toSpannable(htmlFormatter.format(text)));
            // Without this movement method, clickable spans in the text would not react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
