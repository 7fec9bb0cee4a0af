/*
 * Factory contract that builds a FormBinder for a fragment, taking two FormNewsConsumer instances:
 * one for form news and one for navigation.
 */
package com.garbetix.form;

import com.garbetix.form.mvi.form.FormBinder;
import com.garbetix.form.mvi.form.FormFragment;
import com.garbetix.form.mvi.form.FormNewsConsumer;

public interface FormBinderFactory {
    FormBinder create(FormFragment fragment, FormNewsConsumer formNewsConsumer, FormNewsConsumer navigationNewsConsumer);
}
