/*
 * Holds typed references to the LinearLayout root of card_layout and eight views under it: the
 * mainGroup and secretGroup LinearLayouts, the numberInput, expiryInput and cvvInput EditTexts,
 * the maskedNumber TextView, and the scanButton and nextButton ImageViews. inflate creates the
 * tree and passes it to bind. bind resolves every id, fails on the first missing one and fills the
 * final fields.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout card_layout: its LinearLayout root and the views the code reaches by id.
 */
public final class CardLayoutBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout mainGroup;

    public final EditText numberInput;

    public final ImageView scanButton;

    public final LinearLayout secretGroup;

    public final TextView maskedNumber;

    public final EditText expiryInput;

    public final EditText cvvInput;

    public final ImageView nextButton;

    /**
     * Stores the references as given, with no checks; only views obtained through bind are
     * guaranteed non-null.
     */
    public CardLayoutBinding2(
        LinearLayout rootView,
        LinearLayout mainGroup,
        EditText numberInput,
        ImageView scanButton,
        LinearLayout secretGroup,
        TextView maskedNumber,
        EditText expiryInput,
        EditText cvvInput,
        ImageView nextButton
    ) {
        this.rootView = rootView;
        this.mainGroup = mainGroup;
        this.numberInput = numberInput;
        this.scanButton = scanButton;
        this.secretGroup = secretGroup;
        this.maskedNumber = maskedNumber;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards still lets parent supply the root's layout
        // params. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.card_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CardLayoutBinding2 bind(View rootView) {
        // The generic lookup casts to the local's type. If the view under an id has a different
        // class, this line throws ClassCastException rather than the missing-view
        // NullPointerException.
        LinearLayout mainGroup = ViewBindings.findChildViewById(rootView, R.id.main_group);
        if (mainGroup == null) throw missing(rootView, R.id.main_group);
        EditText numberInput = ViewBindings.findChildViewById(rootView, R.id.number_input);
        if (numberInput == null) throw missing(rootView, R.id.number_input);
        ImageView scanButton = ViewBindings.findChildViewById(rootView, R.id.scan_button);
        if (scanButton == null) throw missing(rootView, R.id.scan_button);
        LinearLayout secretGroup = ViewBindings.findChildViewById(rootView, R.id.secret_group);
        if (secretGroup == null) throw missing(rootView, R.id.secret_group);
        TextView maskedNumber = ViewBindings.findChildViewById(rootView, R.id.masked_number);
        if (maskedNumber == null) throw missing(rootView, R.id.masked_number);
        EditText expiryInput = ViewBindings.findChildViewById(rootView, R.id.expiry_input);
        if (expiryInput == null) throw missing(rootView, R.id.expiry_input);
        EditText cvvInput = ViewBindings.findChildViewById(rootView, R.id.cvv_input);
        if (cvvInput == null) throw missing(rootView, R.id.cvv_input);
        ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
        if (nextButton == null) throw missing(rootView, R.id.next_button);
        // Arguments follow constructor order. The three EditTexts share a type, so swapping two of
        // them would still compile and fill the wrong field.
        return new CardLayoutBinding2((LinearLayout) rootView, mainGroup, numberInput, scanButton, secretGroup, maskedNumber, expiryInput, cvvInput, nextButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the id into its full package:id/name form for the message.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
