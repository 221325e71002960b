/*
 * Wraps the item_programa layout and holds typed references to its thirteen child views, so
 * callers can reach them without doing their own lookups. Both inflate overloads build the view
 * tree and then pass it to bind. bind finds every child by ID and only then calls the private
 * constructor. Callers that already hold an inflated view can call bind directly. The resulting
 * object never changes, and getRoot returns the same root view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class ItemProgramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a reference to a descendant of the root and is fixed at construction. If
   * an ID or view type in the layout changes, the field, its lookup in bind and the constructor
   * argument must change together.
   */
  @NonNull
  public final CardView cardItemTimeProg;

  @NonNull
  public final ConstraintLayout constraintItemTimeProg;

  @NonNull
  public final ConstraintLayout constraintOnliveItemProg;

  @NonNull
  public final ConstraintLayout constraintTitItemProg;

  @NonNull
  public final ImageView imageItemTimeProg;

  @NonNull
  public final ImageView imageOnliveItemProg;

  @NonNull
  public final TextView textDescItemProg;

  @NonNull
  public final TextView textHoraItemProg;

  @NonNull
  public final TextView textItemTimeProg;

  @NonNull
  public final TextView textOnLiveItemProg;

  @NonNull
  public final TextView textTitItemProg;

  @NonNull
  public final View view1ItemTimeProg;

  @NonNull
  public final View view2ItemTimeProg;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * which means no public field is ever null.
   */
  private ItemProgramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItemTimeProg, @NonNull ConstraintLayout constraintItemTimeProg,
      @NonNull ConstraintLayout constraintOnliveItemProg,
      @NonNull ConstraintLayout constraintTitItemProg, @NonNull ImageView imageItemTimeProg,
      @NonNull ImageView imageOnliveItemProg, @NonNull TextView textDescItemProg,
      @NonNull TextView textHoraItemProg, @NonNull TextView textItemTimeProg,
      @NonNull TextView textOnLiveItemProg, @NonNull TextView textTitItemProg,
      @NonNull View view1ItemTimeProg, @NonNull View view2ItemTimeProg) {
    this.rootView = rootView;
    this.cardItemTimeProg = cardItemTimeProg;
    this.constraintItemTimeProg = constraintItemTimeProg;
    this.constraintOnliveItemProg = constraintOnliveItemProg;
    this.constraintTitItemProg = constraintTitItemProg;
    this.imageItemTimeProg = imageItemTimeProg;
    this.imageOnliveItemProg = imageOnliveItemProg;
    this.textDescItemProg = textDescItemProg;
    this.textHoraItemProg = textHoraItemProg;
    this.textItemTimeProg = textItemTimeProg;
    this.textOnLiveItemProg = textOnLiveItemProg;
    this.textTitItemProg = textTitItemProg;
    this.view1ItemTimeProg = view1ItemTimeProg;
    this.view2ItemTimeProg = view2ItemTimeProg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater. When it is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding the root to it. The root's layout width and height then still
    // apply when a list or the caller attaches it later.
    View root = inflater.inflate(R.layout.item_programa, parent, false);
    // Attaching after inflation keeps the inflater's return value as the layout's own root, which
    // bind needs; with true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and builds the binding only if all of them are found.
   * rootView must have the item_programa structure, because the cast at the end requires a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemProgramaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that came back
    // null. For example, if cardItemTimeProg is found but constraintItemTimeProg is not, id stays
    // at R.id.constraintItemTimeProg, the message names that view, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.cardItemTimeProg;
      CardView cardItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (cardItemTimeProg == null) {
        break missingId;
      }

      id = R.id.constraintItemTimeProg;
      ConstraintLayout constraintItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemTimeProg == null) {
        break missingId;
      }

      id = R.id.constraintOnliveItemProg;
      ConstraintLayout constraintOnliveItemProg = ViewBindings.findChildViewById(rootView, id);
      if (constraintOnliveItemProg == null) {
        break missingId;
      }

      id = R.id.constraintTitItemProg;
      ConstraintLayout constraintTitItemProg = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitItemProg == null) {
        break missingId;
      }

      id = R.id.imageItemTimeProg;
      ImageView imageItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (imageItemTimeProg == null) {
        break missingId;
      }

      id = R.id.imageOnliveItemProg;
      ImageView imageOnliveItemProg = ViewBindings.findChildViewById(rootView, id);
      if (imageOnliveItemProg == null) {
        break missingId;
      }

      id = R.id.textDescItemProg;
      TextView textDescItemProg = ViewBindings.findChildViewById(rootView, id);
      if (textDescItemProg == null) {
        break missingId;
      }

      id = R.id.textHoraItemProg;
      TextView textHoraItemProg = ViewBindings.findChildViewById(rootView, id);
      if (textHoraItemProg == null) {
        break missingId;
      }

      id = R.id.textItemTimeProg;
      TextView textItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (textItemTimeProg == null) {
        break missingId;
      }

      id = R.id.textOnLiveItemProg;
      TextView textOnLiveItemProg = ViewBindings.findChildViewById(rootView, id);
      if (textOnLiveItemProg == null) {
        break missingId;
      }

      id = R.id.textTitItemProg;
      TextView textTitItemProg = ViewBindings.findChildViewById(rootView, id);
      if (textTitItemProg == null) {
        break missingId;
      }

      id = R.id.view1ItemTimeProg;
      View view1ItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (view1ItemTimeProg == null) {
        break missingId;
      }

      id = R.id.view2ItemTimeProg;
      View view2ItemTimeProg = ViewBindings.findChildViewById(rootView, id);
      if (view2ItemTimeProg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root of another type passes the
      // lookups but fails here with a ClassCastException.
      return new ItemProgramaBinding((ConstraintLayout) rootView, cardItemTimeProg,
          constraintItemTimeProg, constraintOnliveItemProg, constraintTitItemProg,
          imageItemTimeProg, imageOnliveItemProg, textDescItemProg, textHoraItemProg,
          textItemTimeProg, textOnLiveItemProg, textTitItemProg, view1ItemTimeProg,
          view2ItemTimeProg);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
