/*
 * Wraps the lsv_item_about layout: a RelativeLayout root with eight typed children, one of which
 * is a MaterialRippleLayout from the materialripple library. inflate creates the tree and passes
 * it to bind. bind finds every child by ID and either returns a fully populated binding or throws,
 * naming the first view not found.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerio.radvidnuevencris.R;

public final class LsvItemAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The declared type follows the view in the layout, not the field name: linearLayout is a
   * RelativeLayout here.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutText;

  /**
   * lytParent is looked up among the root's descendants, so it is a different view from the root,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final RelativeLayout relativeLayoutImage;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private LsvItemAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayoutText,
      @NonNull RelativeLayout lytParent, @NonNull RelativeLayout relativeLayoutImage,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.linearLayoutText = linearLayoutText;
    this.lytParent = lytParent;
    this.relativeLayoutImage = relativeLayoutImage;
    this.ripple = ripple;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsvItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static LsvItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lsv_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsvItemAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Lookups run from image to title in field order, and id tracks each one. If, say, ripple is
    // absent, id keeps R.id.ripple at the break, and sub_title and title are never checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Several resource IDs (linearLayout_text, lyt_parent, relativeLayout_image, sub_title)
      // differ from their camelCase field names. The lookup uses the resource name, so renaming an
      // ID in the layout means updating the R.id reference here.
      id = R.id.linearLayout_text;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      RelativeLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_image;
      RelativeLayout relativeLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImage == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is present. A root of another
      // type fails with a ClassCastException.
      return new LsvItemAboutBinding((RelativeLayout) rootView, image, linearLayout,
          linearLayoutText, lytParent, relativeLayoutImage, ripple, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
