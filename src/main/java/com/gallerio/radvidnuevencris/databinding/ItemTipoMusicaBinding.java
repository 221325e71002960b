/*
 * Wraps the item_tipo_musica layout, whose root is itself a CardView, and exposes six typed
 * children. inflate builds the tree and hands it to bind. bind checks each child in turn and
 * either returns a binding with every field set or throws for the first one it cannot find.
 * getRoot returns the exact view that bind was given.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class ItemTipoMusicaBinding implements ViewBinding {
  /**
   * The root card is a separate view from cardImageItemTipoMusica, which is a CardView nested
   * inside it; the two are not interchangeable.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImageItemTipoMusica;

  @NonNull
  public final ImageView imageItemTipoMusica;

  @NonNull
  public final ImageView imagePlayItemTipoMusica;

  @NonNull
  public final TextView textDesItemTipoMusica;

  @NonNull
  public final TextView textTitItemTipoMusica;

  @NonNull
  public final View viewLineItemTipoMusica;

  private ItemTipoMusicaBinding(@NonNull CardView rootView,
      @NonNull CardView cardImageItemTipoMusica, @NonNull ImageView imageItemTipoMusica,
      @NonNull ImageView imagePlayItemTipoMusica, @NonNull TextView textDesItemTipoMusica,
      @NonNull TextView textTitItemTipoMusica, @NonNull View viewLineItemTipoMusica) {
    this.rootView = rootView;
    this.cardImageItemTipoMusica = cardImageItemTipoMusica;
    this.imageItemTipoMusica = imageItemTipoMusica;
    this.imagePlayItemTipoMusica = imagePlayItemTipoMusica;
    this.textDesItemTipoMusica = textDesItemTipoMusica;
    this.textTitItemTipoMusica = textTitItemTipoMusica;
    this.viewLineItemTipoMusica = viewLineItemTipoMusica;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipoMusicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipoMusicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; the root is attached below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tipo_musica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a CardView holding all six IDs, or binding fails with either the
   * exception below or a cast error.
   */
  @NonNull
  public static ItemTipoMusicaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // The lookups run from cardImageItemTipoMusica through viewLineItemTipoMusica. If, say,
    // imagePlayItemTipoMusica is absent, id still holds its value at the break, so that ID is the
    // one reported and the last three are skipped.
    missingId: {
      id = R.id.cardImageItemTipoMusica;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the outer card can never match these IDs.
      CardView cardImageItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (cardImageItemTipoMusica == null) {
        break missingId;
      }

      id = R.id.imageItemTipoMusica;
      ImageView imageItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (imageItemTipoMusica == null) {
        break missingId;
      }

      id = R.id.imagePlayItemTipoMusica;
      ImageView imagePlayItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayItemTipoMusica == null) {
        break missingId;
      }

      id = R.id.textDesItemTipoMusica;
      TextView textDesItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (textDesItemTipoMusica == null) {
        break missingId;
      }

      id = R.id.textTitItemTipoMusica;
      TextView textTitItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (textTitItemTipoMusica == null) {
        break missingId;
      }

      id = R.id.viewLineItemTipoMusica;
      View viewLineItemTipoMusica = ViewBindings.findChildViewById(rootView, id);
      if (viewLineItemTipoMusica == null) {
        break missingId;
      }

      // The cast to CardView happens only after every child is found. A root of another type
      // passes all six lookups and then fails here.
      return new ItemTipoMusicaBinding((CardView) rootView, cardImageItemTipoMusica,
          imageItemTipoMusica, imagePlayItemTipoMusica, textDesItemTipoMusica, textTitItemTipoMusica,
          viewLineItemTipoMusica);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
