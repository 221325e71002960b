package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerio.radvidnuevencris.R;

/**
 * A view binding class for the content_scrolling.xml layout file.
 */
public final class ContentScrollingBinding implements ViewBinding {
  /**
   * The root view of content_scrolling.xml.
   */
  @NonNull
  private final View rootView;

  /**
   * The constructor is private; instances are created only through bind, which rejects a null
   * root.
   */
  private ContentScrollingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout file for this binding.
   *
   * @param inflater The LayoutInflater instance.
   * @return A binding with the inflated layout.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout file for this binding.
   *
   * @param inflater The LayoutInflater instance.
   * @param parent Optional view to be the parent of the inflated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return A binding with the inflated layout.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only on request; if attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  /**
   * Binds the XML views to fields in the provided view.
   *
   * @param rootView The top level view of the inflated layout.
   * @return A binding with the bound views.
   */
  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a clear exception message, since there are no child
    // lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout exposes no views with IDs, so the binding holds only the root, and any non-null
    // view is accepted.
    return new ContentScrollingBinding(rootView);
  }
}
