/*
 * Gives typed access to the views of the news-detail layout, R.layout.activity_noticia_det. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up thirteen child
 * views by ID, casts the root to CoordinatorLayout and hands everything to the private
 * constructor. Callers can either inflate a fresh tree or call bind on one inflated elsewhere.
 * Both paths end in bind, so the same missing-view checks apply to each, and the finished object
 * only holds references into that single tree.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gallerio.radvidnuevencris.R;

public final class ActivityNoticiaDetBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as CoordinatorLayout
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is set once in the constructor from bind's lookups. None can be null
   * afterwards, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout constraintTopNotDet;

  @NonNull
  public final ImageView imageBackNot;

  @NonNull
  public final ImageView imageNotDet;

  @NonNull
  public final ImageView imageShareNot;

  @NonNull
  public final TextView textAutorNotDet;

  @NonNull
  public final TextView textAux2NotDet;

  @NonNull
  public final TextView textAuxNotDet;

  @NonNull
  public final TextView textCatNotDet;

  @NonNull
  public final TextView textDateNotDet;

  @NonNull
  public final TextView textTitleNotDet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final WebView webViewNot;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityNoticiaDetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout constraintTopNotDet,
      @NonNull ImageView imageBackNot, @NonNull ImageView imageNotDet,
      @NonNull ImageView imageShareNot, @NonNull TextView textAutorNotDet,
      @NonNull TextView textAux2NotDet, @NonNull TextView textAuxNotDet,
      @NonNull TextView textCatNotDet, @NonNull TextView textDateNotDet,
      @NonNull TextView textTitleNotDet, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull WebView webViewNot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintTopNotDet = constraintTopNotDet;
    this.imageBackNot = imageBackNot;
    this.imageNotDet = imageNotDet;
    this.imageShareNot = imageShareNot;
    this.textAutorNotDet = textAutorNotDet;
    this.textAux2NotDet = textAux2NotDet;
    this.textAuxNotDet = textAuxNotDet;
    this.textCatNotDet = textCatNotDet;
    this.textDateNotDet = textDateNotDet;
    this.textTitleNotDet = textTitleNotDet;
    this.toolbarLayout = toolbarLayout;
    this.webViewNot = webViewNot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticiaDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout_ attributes on the root are not resolved
    // against any container, and the caller must place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticiaDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is fixed at false, so the parent only supplies layout
    // parameters and attaching is done by the addView below. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_noticia_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticiaDetBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // The labeled block lets any failed lookup leave with one break while id still holds the ID
    // that failed. Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID cannot satisfy any of these lookups.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.constraintTopNotDet;
      CoordinatorLayout constraintTopNotDet = ViewBindings.findChildViewById(rootView, id);
      if (constraintTopNotDet == null) {
        break missingId;
      }

      id = R.id.imageBackNot;
      ImageView imageBackNot = ViewBindings.findChildViewById(rootView, id);
      if (imageBackNot == null) {
        break missingId;
      }

      id = R.id.imageNotDet;
      ImageView imageNotDet = ViewBindings.findChildViewById(rootView, id);
      if (imageNotDet == null) {
        break missingId;
      }

      id = R.id.imageShareNot;
      ImageView imageShareNot = ViewBindings.findChildViewById(rootView, id);
      if (imageShareNot == null) {
        break missingId;
      }

      id = R.id.textAutorNotDet;
      TextView textAutorNotDet = ViewBindings.findChildViewById(rootView, id);
      if (textAutorNotDet == null) {
        break missingId;
      }

      id = R.id.textAux2NotDet;
      TextView textAux2NotDet = ViewBindings.findChildViewById(rootView, id);
      if (textAux2NotDet == null) {
        break missingId;
      }

      id = R.id.textAuxNotDet;
      TextView textAuxNotDet = ViewBindings.findChildViewById(rootView, id);
      if (textAuxNotDet == null) {
        break missingId;
      }

      id = R.id.textCatNotDet;
      TextView textCatNotDet = ViewBindings.findChildViewById(rootView, id);
      if (textCatNotDet == null) {
        break missingId;
      }

      id = R.id.textDateNotDet;
      TextView textDateNotDet = ViewBindings.findChildViewById(rootView, id);
      if (textDateNotDet == null) {
        break missingId;
      }

      id = R.id.textTitleNotDet;
      TextView textTitleNotDet = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNotDet == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.webViewNot;
      WebView webViewNot = ViewBindings.findChildViewById(rootView, id);
      if (webViewNot == null) {
        break missingId;
      }

      // The root is cast, not looked up. A view that is not a CoordinatorLayout throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new ActivityNoticiaDetBinding((CoordinatorLayout) rootView, appBar,
          constraintTopNotDet, imageBackNot, imageNotDet, imageShareNot, textAutorNotDet,
          textAux2NotDet, textAuxNotDet, textCatNotDet, textDateNotDet, textTitleNotDet,
          toolbarLayout, webViewNot);
    }
    // getResourceName gives a package:type/entry name. For example, if imageShareNot is absent,
    // the first four lookups pass, id is left at R.id.imageShareNot, and the message ends in
    // :id/imageShareNot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
