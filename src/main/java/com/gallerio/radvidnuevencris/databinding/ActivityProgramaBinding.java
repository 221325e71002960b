/*
 * Gives typed access to the programme layout, R.layout.activity_programa: a CoordinatorLayout root
 * holding a TabLayout, a Toolbar and a ViewPager2. Both inflate overloads end in bind. bind checks
 * the three children in order and either builds the binding or throws an error naming the first
 * one absent.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gallerio.radvidnuevencris.R;

public final class ActivityProgramaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabPrograma;

  @NonNull
  public final Toolbar toolbarPrograma;

  @NonNull
  public final ViewPager2 viewpagerPrograma;

  private ActivityProgramaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabPrograma, @NonNull Toolbar toolbarPrograma,
      @NonNull ViewPager2 viewpagerPrograma) {
    this.rootView = rootView;
    this.tabPrograma = tabPrograma;
    this.toolbarPrograma = toolbarPrograma;
    this.viewpagerPrograma = viewpagerPrograma;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached and the caller must place
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_programa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramaBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in the order tab, toolbar, pager. When several views are absent, only the
    // earliest in that order is reported.
    missingId: {
      id = R.id.tabPrograma;
      TabLayout tabPrograma = ViewBindings.findChildViewById(rootView, id);
      if (tabPrograma == null) {
        break missingId;
      }

      id = R.id.toolbarPrograma;
      Toolbar toolbarPrograma = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrograma == null) {
        break missingId;
      }

      id = R.id.viewpagerPrograma;
      ViewPager2 viewpagerPrograma = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPrograma == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; any other type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityProgramaBinding((CoordinatorLayout) rootView, tabPrograma,
          toolbarPrograma, viewpagerPrograma);
    }
    // For example, with the pager absent, the first two lookups pass, id stays
    // R.id.viewpagerPrograma, and the message ends in :id/viewpagerPrograma.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
