/*
 * Wraps the item_videos layout: a ConstraintLayout root with eight typed children. The inflate
 * overloads create the tree and delegate to bind. bind finds each child by ID, throws on the first
 * one missing, and otherwise builds an object whose fields are all non-null and never change.
 * getRoot gives back the root that bind received.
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

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public final fields point into the one tree returned by getRoot. Editing the layout's
   * IDs or view types requires matching edits here, in bind and in the constructor.
   */
  @NonNull
  public final CardView cardItemVideo;

  @NonNull
  public final ConstraintLayout constraintVideos;

  @NonNull
  public final ImageView imageItemVideo;

  @NonNull
  public final ImageView imagePlayVideo;

  @NonNull
  public final TextView textAutorVideos;

  @NonNull
  public final TextView textTitleVideos;

  @NonNull
  public final View viewAuxVideos;

  @NonNull
  public final View viewItemVideo;

  private ItemVideosBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItemVideo,
      @NonNull ConstraintLayout constraintVideos, @NonNull ImageView imageItemVideo,
      @NonNull ImageView imagePlayVideo, @NonNull TextView textAutorVideos,
      @NonNull TextView textTitleVideos, @NonNull View viewAuxVideos, @NonNull View viewItemVideo) {
    this.rootView = rootView;
    this.cardItemVideo = cardItemVideo;
    this.constraintVideos = constraintVideos;
    this.imageItemVideo = imageItemVideo;
    this.imagePlayVideo = imagePlayVideo;
    this.textAutorVideos = textAutorVideos;
    this.textTitleVideos = textTitleVideos;
    this.viewAuxVideos = viewAuxVideos;
    this.viewItemVideo = viewItemVideo;
  }

  /**
   * Returns the same instance passed to bind, not a copy, so attaching it to a parent places the
   * very views these fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into layout params.
   * The caller or the eventual parent then has to supply them.
   */
  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID behind. If, for
    // example, imageItemVideo is missing, the two lookups before it have passed, the five after it
    // are skipped, and the message names imageItemVideo.
    missingId: {
      id = R.id.cardItemVideo;
      CardView cardItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardItemVideo == null) {
        break missingId;
      }

      id = R.id.constraintVideos;
      ConstraintLayout constraintVideos = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideos == null) {
        break missingId;
      }

      id = R.id.imageItemVideo;
      ImageView imageItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageItemVideo == null) {
        break missingId;
      }

      id = R.id.imagePlayVideo;
      ImageView imagePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayVideo == null) {
        break missingId;
      }

      id = R.id.textAutorVideos;
      TextView textAutorVideos = ViewBindings.findChildViewById(rootView, id);
      if (textAutorVideos == null) {
        break missingId;
      }

      id = R.id.textTitleVideos;
      TextView textTitleVideos = ViewBindings.findChildViewById(rootView, id);
      if (textTitleVideos == null) {
        break missingId;
      }

      id = R.id.viewAuxVideos;
      View viewAuxVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewAuxVideos == null) {
        break missingId;
      }

      id = R.id.viewItemVideo;
      View viewItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewItemVideo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ItemVideosBinding((ConstraintLayout) rootView, cardItemVideo, constraintVideos,
          imageItemVideo, imagePlayVideo, textAutorVideos, textTitleVideos, viewAuxVideos,
          viewItemVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
