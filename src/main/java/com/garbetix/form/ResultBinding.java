/*
 * Wraps layout fragment_result_onboarding: its icon, text lines, bank fields, footnotes, three
 * action rows and two buttons. inflate creates the tree and hands it to bind. bind finds all
 * twenty-two children by id in declaration order, throws a NullPointerException naming the first
 * absent id, and only then casts the root and calls the constructor. The constructor copies its
 * arguments without checks, so only a binding from bind is known to have fields that match the
 * layout.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_result_onboarding: its LinearLayout root and the views the result screen reaches by id.
 */
public final class ResultBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * closeButton is an ImageView, not a button type, so bind requires close_button to name an
     * ImageView.
     */
    public final ImageView closeButton;

    public final ImageView resultIcon;

    /**
     * headline, clientMessage, subtitle and dateText are plain TextViews resolved from headline,
     * client_message, subtitle and date_text.
     */
    public final TextView headline;

    public final TextView clientMessage;

    public final TextView subtitle;

    public final TextView dateText;

    /**
     * bankContainer is its own LinearLayout field. bind looks up bankName and bankDetails under
     * rootView, not under this container.
     */
    public final LinearLayout bankContainer;

    public final TextView bankName;

    public final TextView bankDetails;

    /**
     * The two footnotes differ only by their numeric suffix, matching ids footnote1 and footnote2.
     */
    public final TextView footnote1;

    public final TextView footnote2;

    public final ImageView sbpImage;

    /**
     * Invoice, template and repeat each come as an ImageView icon paired with a TextView label,
     * while actionEditTemplate has a label only.
     */
    public final ImageView actionInvoiceIcon;

    public final TextView actionInvoiceLabel;

    public final ImageView actionTemplateIcon;

    public final TextView actionTemplateLabel;

    public final ImageView actionRepeatIcon;

    public final TextView actionRepeatLabel;

    public final TextView actionEditTemplate;

    public final TextView note;

    /**
     * Both buttons are MaterialButtons, so primary_button and secondary_button must name views of
     * that type.
     */
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * Parameters follow field order exactly. Many of them are TextViews in a row, so swapping two
     * still compiles but binds the wrong views.
     */
    public ResultBinding(
        LinearLayout rootView,
        ImageView closeButton,
        ImageView resultIcon,
        TextView headline,
        TextView clientMessage,
        TextView subtitle,
        TextView dateText,
        LinearLayout bankContainer,
        TextView bankName,
        TextView bankDetails,
        TextView footnote1,
        TextView footnote2,
        ImageView sbpImage,
        ImageView actionInvoiceIcon,
        TextView actionInvoiceLabel,
        ImageView actionTemplateIcon,
        TextView actionTemplateLabel,
        ImageView actionRepeatIcon,
        TextView actionRepeatLabel,
        TextView actionEditTemplate,
        TextView note,
        MaterialButton primaryButton,
        MaterialButton secondaryButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.resultIcon = resultIcon;
        this.headline = headline;
        this.clientMessage = clientMessage;
        this.subtitle = subtitle;
        this.dateText = dateText;
        this.bankContainer = bankContainer;
        this.bankName = bankName;
        this.bankDetails = bankDetails;
        this.footnote1 = footnote1;
        this.footnote2 = footnote2;
        this.sbpImage = sbpImage;
        this.actionInvoiceIcon = actionInvoiceIcon;
        this.actionInvoiceLabel = actionInvoiceLabel;
        this.actionTemplateIcon = actionTemplateIcon;
        this.actionTemplateLabel = actionTemplateLabel;
        this.actionRepeatIcon = actionRepeatIcon;
        this.actionRepeatLabel = actionRepeatLabel;
        this.actionEditTemplate = actionEditTemplate;
        this.note = note;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only lends layout params. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_result_onboarding, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attach, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    public static ResultBinding bind(View rootView) {
        // Lookups run in field order from close_button to secondary_button. If note and
        // close_button were both absent, close_button would be the one reported.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) throw missing(rootView, R.id.close_button);
        ImageView resultIcon = ViewBindings.findChildViewById(rootView, R.id.result_icon);
        if (resultIcon == null) throw missing(rootView, R.id.result_icon);
        TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
        if (headline == null) throw missing(rootView, R.id.headline);
        TextView clientMessage = ViewBindings.findChildViewById(rootView, R.id.client_message);
        if (clientMessage == null) throw missing(rootView, R.id.client_message);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) throw missing(rootView, R.id.subtitle);
        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
        if (dateText == null) throw missing(rootView, R.id.date_text);
        // Each lookup searches the whole tree under rootView, so a bank id nested anywhere below
        // the root is found.
        LinearLayout bankContainer = ViewBindings.findChildViewById(rootView, R.id.bank_container);
        if (bankContainer == null) throw missing(rootView, R.id.bank_container);
        TextView bankName = ViewBindings.findChildViewById(rootView, R.id.bank_name);
        if (bankName == null) throw missing(rootView, R.id.bank_name);
        TextView bankDetails = ViewBindings.findChildViewById(rootView, R.id.bank_details);
        if (bankDetails == null) throw missing(rootView, R.id.bank_details);
        TextView footnote1 = ViewBindings.findChildViewById(rootView, R.id.footnote1);
        if (footnote1 == null) throw missing(rootView, R.id.footnote1);
        TextView footnote2 = ViewBindings.findChildViewById(rootView, R.id.footnote2);
        if (footnote2 == null) throw missing(rootView, R.id.footnote2);
        // sbp_image is required like every other id, since this binding has no optional view.
        ImageView sbpImage = ViewBindings.findChildViewById(rootView, R.id.sbp_image);
        if (sbpImage == null) throw missing(rootView, R.id.sbp_image);
        ImageView actionInvoiceIcon = ViewBindings.findChildViewById(rootView, R.id.action_invoice_icon);
        if (actionInvoiceIcon == null) throw missing(rootView, R.id.action_invoice_icon);
        TextView actionInvoiceLabel = ViewBindings.findChildViewById(rootView, R.id.action_invoice_label);
        if (actionInvoiceLabel == null) throw missing(rootView, R.id.action_invoice_label);
        ImageView actionTemplateIcon = ViewBindings.findChildViewById(rootView, R.id.action_template_icon);
        if (actionTemplateIcon == null) throw missing(rootView, R.id.action_template_icon);
        TextView actionTemplateLabel = ViewBindings.findChildViewById(rootView, R.id.action_template_label);
        if (actionTemplateLabel == null) throw missing(rootView, R.id.action_template_label);
        ImageView actionRepeatIcon = ViewBindings.findChildViewById(rootView, R.id.action_repeat_icon);
        if (actionRepeatIcon == null) throw missing(rootView, R.id.action_repeat_icon);
        TextView actionRepeatLabel = ViewBindings.findChildViewById(rootView, R.id.action_repeat_label);
        if (actionRepeatLabel == null) throw missing(rootView, R.id.action_repeat_label);
        TextView actionEditTemplate = ViewBindings.findChildViewById(rootView, R.id.action_edit_template);
        if (actionEditTemplate == null) throw missing(rootView, R.id.action_edit_template);
        TextView note = ViewBindings.findChildViewById(rootView, R.id.note);
        if (note == null) throw missing(rootView, R.id.note);
        // The button lookups come last, so a layout missing both a button and an earlier view
        // reports the earlier one.
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
        if (primaryButton == null) throw missing(rootView, R.id.primary_button);
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
        if (secondaryButton == null) throw missing(rootView, R.id.secondary_button);
        // Reached only when all twenty-two children exist. A root that is not a LinearLayout
        // throws ClassCastException here, and the arguments go in the constructor's order.
        return new ResultBinding((LinearLayout) rootView, closeButton, resultIcon, headline, clientMessage, subtitle, dateText, bankContainer, bankName, bankDetails, footnote1, footnote2, sbpImage, actionInvoiceIcon, actionInvoiceLabel, actionTemplateIcon, actionTemplateLabel, actionRepeatIcon, actionRepeatLabel, actionEditTemplate, note, primaryButton, secondaryButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the integer id into its resource name, so the message shows the
        // id's name rather than its number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
