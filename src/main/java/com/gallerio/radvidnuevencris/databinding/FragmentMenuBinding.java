/*
 * Holds direct references to the root CoordinatorLayout and seven TextViews of the fragment_menu
 * layout, so callers reach those views without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * finds each TextView by id and only then calls the private constructor, so a binding either has
 * every field set or is never created. Fields are final, so a newly inflated tree needs a new
 * binding.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView textMenuCom;

  @NonNull
  public final TextView textMenuDj;

  @NonNull
  public final TextView textMenuMusica;

  @NonNull
  public final TextView textMenuProg;

  @NonNull
  public final TextView textMenuPubli;

  @NonNull
  public final TextView textMenuTv;

  @NonNull
  public final TextView textMenuVideo;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views.
   */
  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView textMenuCom,
      @NonNull TextView textMenuDj, @NonNull TextView textMenuMusica, @NonNull TextView textMenuProg,
      @NonNull TextView textMenuPubli, @NonNull TextView textMenuTv, @NonNull TextView textMenuVideo) {
    this.rootView = rootView;
    this.textMenuCom = textMenuCom;
    this.textMenuDj = textMenuDj;
    this.textMenuMusica = textMenuMusica;
    this.textMenuProg = textMenuProg;
    this.textMenuPubli = textMenuPubli;
    this.textMenuTv = textMenuTv;
    this.textMenuVideo = textMenuVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast. The parent, when given, still supplies layout params, and addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.text_menu_com;
      // A non-null result is cast to TextView at this assignment, so a view of another type under
      // this id throws ClassCastException rather than reporting a missing id.
      TextView textMenuCom = ViewBindings.findChildViewById(rootView, id);
      if (textMenuCom == null) {
        break missingId;
      }

      id = R.id.text_menu_dj;
      TextView textMenuDj = ViewBindings.findChildViewById(rootView, id);
      if (textMenuDj == null) {
        break missingId;
      }

      id = R.id.text_menu_musica;
      TextView textMenuMusica = ViewBindings.findChildViewById(rootView, id);
      if (textMenuMusica == null) {
        break missingId;
      }

      id = R.id.text_menu_prog;
      TextView textMenuProg = ViewBindings.findChildViewById(rootView, id);
      if (textMenuProg == null) {
        break missingId;
      }

      id = R.id.text_menu_publi;
      TextView textMenuPubli = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPubli == null) {
        break missingId;
      }

      id = R.id.text_menu_tv;
      TextView textMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (textMenuTv == null) {
        break missingId;
      }

      id = R.id.text_menu_video;
      TextView textMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (textMenuVideo == null) {
        break missingId;
      }

      // Assumes the layout's root is a CoordinatorLayout; any other root type fails with
      // ClassCastException here.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, textMenuCom, textMenuDj,
          textMenuMusica, textMenuProg, textMenuPubli, textMenuTv, textMenuVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" form, so if the second lookup fails the message ends with
    // "id/text_menu_dj".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
