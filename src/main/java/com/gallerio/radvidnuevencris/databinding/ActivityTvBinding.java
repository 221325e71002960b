/*
 * Gives typed access to the TV playback layout, R.layout.activity_tv: a FrameLayout root holding a
 * control frame, a play image and an ExoPlayer PlayerView. bind looks up those three children and
 * takes frameTv from the root itself. It then either builds the binding or throws an error naming
 * the absent ID.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gallerio.radvidnuevencris.R;

public final class ActivityTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameControlTv;

  /**
   * Refers to the same FrameLayout as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout frameTv;

  @NonNull
  public final ImageView imagePlayTv;

  @NonNull
  public final PlayerView playerTv;

  private ActivityTvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameControlTv,
      @NonNull FrameLayout frameTv, @NonNull ImageView imagePlayTv, @NonNull PlayerView playerTv) {
    this.rootView = rootView;
    this.frameControlTv = frameControlTv;
    this.frameTv = frameTv;
    this.imagePlayTv = imagePlayTv;
    this.playerTv = playerTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.frame_control_tv;
      FrameLayout frameControlTv = ViewBindings.findChildViewById(rootView, id);
      if (frameControlTv == null) {
        break missingId;
      }

      // The root is reused by cast rather than found by ID. id still holds R.id.frame_control_tv,
      // but no break can happen before id is reassigned, so this line never affects the error
      // message.
      FrameLayout frameTv = (FrameLayout) rootView;

      id = R.id.image_play_tv;
      ImageView imagePlayTv = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayTv == null) {
        break missingId;
      }

      id = R.id.player_tv;
      PlayerView playerTv = ViewBindings.findChildViewById(rootView, id);
      if (playerTv == null) {
        break missingId;
      }

      // Casts the root again, with the same result as frameTv, so two of the stored references
      // point to one view.
      return new ActivityTvBinding((FrameLayout) rootView, frameControlTv, frameTv, imagePlayTv,
          playerTv);
    }
    // For example, if only the PlayerView is absent, id is R.id.player_tv and the message ends in
    // :id/player_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
