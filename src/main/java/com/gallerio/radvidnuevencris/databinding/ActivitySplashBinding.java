/*
 * Gives typed access to the splash layout, R.layout.activity_splash, whose RelativeLayout root
 * holds a background image, a logo, a progress bar and a loading text. bind checks those four
 * children by ID and builds the binding. The RelativeLayout1 field is the root itself, so it and
 * getRoot return the same object.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: it comes from the root cast in bind, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView imageFondoSplash;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvLoading;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView imageFondoSplash,
      @NonNull ImageView imgLogo, @NonNull ProgressBar progressBar1, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.imageFondoSplash = imageFondoSplash;
    this.imgLogo = imgLogo;
    this.progressBar1 = progressBar1;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is used for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Taken from the cast root with no lookup, so id is not set here and this field can never
      // trigger the missing-view error. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.imageFondoSplash;
      ImageView imageFondoSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageFondoSplash == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, RelativeLayout1, imageFondoSplash,
          imgLogo, progressBar1, tvLoading);
    }
    // For example, with the logo absent, imageFondoSplash passes, id stays R.id.img_logo, and the
    // message ends in :id/img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
