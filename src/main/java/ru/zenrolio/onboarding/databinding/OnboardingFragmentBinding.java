/*
 * Binds the onboarding pager layout: bind() finds a ViewPager and a TabLayout under the given
 * LinearLayout root and keeps them in final fields. The two views are looked up in that order. If
 * either is absent, the method throws a NullPointerException carrying the resource name of the
 * missing id, so no binding is ever returned with a null view.
 */
package ru.zenrolio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrolio.onboarding.R;

/**
 * Binding for onboarding_fragment.xml.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewpagerOnboarding;

  @NonNull
  public final TabLayout tabLayout;

  private OnboardingFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewpagerOnboarding, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewpagerOnboarding = viewpagerOnboarding;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the shared error path below reports exactly the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.viewpager_onboarding;
      ViewPager viewpagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOnboarding == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root's type is only checked here: a root of another type throws ClassCastException,
      // and only after both lookups have succeeded.
      return new OnboardingFragmentBinding((LinearLayout) rootView, viewpagerOnboarding, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
