/*
 * Holds typed references to field_fragment's LinearLayout root and 27 views under it. By name they
 * form a toolbar and title row, tabs, a search row, a first and a second input row, hint, error,
 * progress, the main RecyclerView, and a NavigationView from this app's view package. inflate
 * builds the tree and passes it to bind. bind looks up every id in declaration order, throws on
 * the first one absent and only then constructs the holder. The fields are final, so a rebuilt
 * layout needs a new binding, while the views themselves stay mutable.
 */
package com.garbetix.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.garbetix.form.view.NavigationView;

/**
 * View binding of layout field_fragment: its LinearLayout root and the views the field screen reaches by id.
 */
public final class FieldFragmentBinding implements ViewBinding {
    /**
     * The view passed to bind, also returned by getRoot.
     */
    public final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageView titleIcon;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView tooltipIcon;

    public final TabLayout tabLayout;

    /**
     * bind requires all four search-row views, searchGroup, searchIcon, search and searchClear, so
     * a layout variant without a search row cannot be bound.
     */
    public final LinearLayout searchGroup;

    public final ImageView searchIcon;

    public final EditText search;

    public final ImageView searchClear;

    /**
     * The first input row's eight views, from inputGroup to inputActionIcon, are all required.
     * input and search are both EditTexts, so their types give no guard against mixing them up.
     */
    public final LinearLayout inputGroup;

    public final TextView countryCode;

    public final ImageView inputBankIcon;

    public final ImageView inputPaymentSystemIcon;

    public final EditText input;

    public final TextView currencySign;

    public final ImageView inputClear;

    public final ImageView inputActionIcon;

    /**
     * The second input row has four required views: secondInput is an EditText, and
     * secondInputCurrency is a TextView like currencySign.
     */
    public final LinearLayout secondInputGroup;

    public final EditText secondInput;

    public final TextView secondInputCurrency;

    public final ImageView secondInputClear;

    public final TextView hint;

    public final TextView error;

    /**
     * A plain android ProgressBar, so the view under id progress must be a ProgressBar or extend
     * it.
     */
    public final ProgressBar progress;

    public final RecyclerView mainList;

    /**
     * Typed as the app's own com.garbetix.form.view class, so the view under id navigation must be
     * that class or a subclass.
     */
    public final NavigationView navigation;

    /**
     * Stores the 28 references unchecked, in parameter order. A direct caller must pass non-null
     * views in exactly this order, since many adjacent parameters share a type.
     */
    public FieldFragmentBinding(
        LinearLayout rootView,
        MaterialToolbar toolbar,
        ImageView titleIcon,
        TextView title,
        TextView subtitle,
        ImageView tooltipIcon,
        TabLayout tabLayout,
        LinearLayout searchGroup,
        ImageView searchIcon,
        EditText search,
        ImageView searchClear,
        LinearLayout inputGroup,
        TextView countryCode,
        ImageView inputBankIcon,
        ImageView inputPaymentSystemIcon,
        EditText input,
        TextView currencySign,
        ImageView inputClear,
        ImageView inputActionIcon,
        LinearLayout secondInputGroup,
        EditText secondInput,
        TextView secondInputCurrency,
        ImageView secondInputClear,
        TextView hint,
        TextView error,
        ProgressBar progress,
        RecyclerView mainList,
        NavigationView navigation
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleIcon = titleIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.tooltipIcon = tooltipIcon;
        this.tabLayout = tabLayout;
        this.searchGroup = searchGroup;
        this.searchIcon = searchIcon;
        this.search = search;
        this.searchClear = searchClear;
        this.inputGroup = inputGroup;
        this.countryCode = countryCode;
        this.inputBankIcon = inputBankIcon;
        this.inputPaymentSystemIcon = inputPaymentSystemIcon;
        this.input = input;
        this.currencySign = currencySign;
        this.inputClear = inputClear;
        this.inputActionIcon = inputActionIcon;
        this.secondInputGroup = secondInputGroup;
        this.secondInput = secondInput;
        this.secondInputCurrency = secondInputCurrency;
        this.secondInputClear = secondInputClear;
        this.hint = hint;
        this.error = error;
        this.progress = progress;
        this.mainList = mainList;
        this.navigation = navigation;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root itself, narrowing ViewBinding's View return type.
        return rootView;
    }

    public static FieldFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params, and the root is added only when attachToParent is
        // true, which needs a non-null parent. With false, the caller attaches the root.
        View root = inflater.inflate(R.layout.field_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FieldFragmentBinding bind(View rootView) {
        // The first lookup: a layout without the toolbar id fails here, before any later id is
        // examined.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw missing(rootView, R.id.toolbar);
        ImageView titleIcon = ViewBindings.findChildViewById(rootView, R.id.title_icon);
        if (titleIcon == null) throw missing(rootView, R.id.title_icon);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) throw missing(rootView, R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) throw missing(rootView, R.id.subtitle);
        ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, R.id.tooltip_icon);
        if (tooltipIcon == null) throw missing(rootView, R.id.tooltip_icon);
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) throw missing(rootView, R.id.tab_layout);
        LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, R.id.search_group);
        if (searchGroup == null) throw missing(rootView, R.id.search_group);
        ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
        if (searchIcon == null) throw missing(rootView, R.id.search_icon);
        EditText search = ViewBindings.findChildViewById(rootView, R.id.search);
        if (search == null) throw missing(rootView, R.id.search);
        ImageView searchClear = ViewBindings.findChildViewById(rootView, R.id.search_clear);
        if (searchClear == null) throw missing(rootView, R.id.search_clear);
        LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, R.id.input_group);
        if (inputGroup == null) throw missing(rootView, R.id.input_group);
        TextView countryCode = ViewBindings.findChildViewById(rootView, R.id.country_code);
        if (countryCode == null) throw missing(rootView, R.id.country_code);
        ImageView inputBankIcon = ViewBindings.findChildViewById(rootView, R.id.input_bank_icon);
        if (inputBankIcon == null) throw missing(rootView, R.id.input_bank_icon);
        ImageView inputPaymentSystemIcon = ViewBindings.findChildViewById(rootView, R.id.input_payment_system_icon);
        if (inputPaymentSystemIcon == null) throw missing(rootView, R.id.input_payment_system_icon);
        // findChildViewById is generic, so the result is cast to EditText at this assignment. A
        // different view class under id input throws ClassCastException instead of the
        // missing-view error.
        EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
        if (input == null) throw missing(rootView, R.id.input);
        TextView currencySign = ViewBindings.findChildViewById(rootView, R.id.currency_sign);
        if (currencySign == null) throw missing(rootView, R.id.currency_sign);
        ImageView inputClear = ViewBindings.findChildViewById(rootView, R.id.input_clear);
        if (inputClear == null) throw missing(rootView, R.id.input_clear);
        ImageView inputActionIcon = ViewBindings.findChildViewById(rootView, R.id.input_action_icon);
        if (inputActionIcon == null) throw missing(rootView, R.id.input_action_icon);
        LinearLayout secondInputGroup = ViewBindings.findChildViewById(rootView, R.id.second_input_group);
        if (secondInputGroup == null) throw missing(rootView, R.id.second_input_group);
        EditText secondInput = ViewBindings.findChildViewById(rootView, R.id.second_input);
        if (secondInput == null) throw missing(rootView, R.id.second_input);
        TextView secondInputCurrency = ViewBindings.findChildViewById(rootView, R.id.second_input_currency);
        if (secondInputCurrency == null) throw missing(rootView, R.id.second_input_currency);
        ImageView secondInputClear = ViewBindings.findChildViewById(rootView, R.id.second_input_clear);
        if (secondInputClear == null) throw missing(rootView, R.id.second_input_clear);
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
        if (hint == null) throw missing(rootView, R.id.hint);
        TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
        if (error == null) throw missing(rootView, R.id.error);
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) throw missing(rootView, R.id.progress);
        // Lookup order decides which error appears: a layout missing both progress and main_list
        // reports progress.
        RecyclerView mainList = ViewBindings.findChildViewById(rootView, R.id.main_list);
        if (mainList == null) throw missing(rootView, R.id.main_list);
        // The last lookup. The binding object is created only after it succeeds, so any failure
        // leaves nothing half-built.
        NavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
        if (navigation == null) throw missing(rootView, R.id.navigation);
        // Argument order must mirror the constructor: swapping hint and error, both TextViews,
        // would compile and send text to the wrong view. The cast throws ClassCastException if the
        // root is another layout type.
        return new FieldFragmentBinding((LinearLayout) rootView, toolbar, titleIcon, title, subtitle, tooltipIcon, tabLayout, searchGroup, searchIcon, search, searchClear, inputGroup, countryCode, inputBankIcon, inputPaymentSystemIcon, input, currencySign, inputClear, inputActionIcon, secondInputGroup, secondInput, secondInputCurrency, secondInputClear, hint, error, progress, mainList, navigation);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the absent view by its full resource name, for example
        // <package>:id/second_input_clear.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
