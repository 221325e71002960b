package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerio.radvidnuevencris.R;

import eu.gsottbauer.equalizerview.EqualizerView;

/**
 * A view binding class for the bottomfragment_radio.xml layout file.
 */
public final class BottomfragmentRadioBinding implements ViewBinding {
  /**
   * The root view of bottomfragment_radio.xml.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RoundedImageView with the ID `albumArt`.
   */
  @NonNull
  public final RoundedImageView albumArt;

  /**
   * The Button with the ID `btnHidePlayer`.
   */
  @NonNull
  public final Button btnHidePlayer;

  /**
   * The ImageView with the ID `btn_play_pause`.
   */
  @NonNull
  public final ImageView btnPlayPause;

  /**
   * The ConstraintLayout with the ID `constraintLayout1`.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * The ConstraintLayout with the ID `constraintLayout4`.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The ConstraintLayout with the ID `constraintLayout5`.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * The ConstraintLayout with the ID `constraintLayout6`.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * The ConstraintLayout with the ID `constraintRadioBottomMain`.
   */
  @NonNull
  public final ConstraintLayout constraintRadioBottomMain;

  /**
   * The ConstraintLayout with the ID `constraintToolbar`.
   */
  @NonNull
  public final ConstraintLayout constraintToolbar;

  /**
   * The CoordinatorLayout with the ID `coordinatorContainerRadio`.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContainerRadio;

  /**
   * The EqualizerView with the ID `equalizer`.
   */
  @NonNull
  public final EqualizerView equalizer;

  /**
   * The Guideline with the ID `guidelineEnd`.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The Guideline with the ID `guidelineMid`.
   */
  @NonNull
  public final Guideline guidelineMid;

  /**
   * The Guideline with the ID `guidelineMiid`.
   */
  @NonNull
  public final Guideline guidelineMiid;

  /**
   * The Guideline with the ID `guidelineStart`.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * The RoundedImageView with the ID `image_bottom_radio`.
   */
  @NonNull
  public final RoundedImageView imageBottomRadio;

  /**
   * The RoundedImageView with the ID `image_play_radio`.
   */
  @NonNull
  public final RoundedImageView imagePlayRadio;

  /**
   * The ImageView with the ID `imgFacebook`.
   */
  @NonNull
  public final ImageView imgFacebook;

  /**
   * The ImageView with the ID `imgFondo`.
   */
  @NonNull
  public final ImageView imgFondo;

  /**
   * The ImageView with the ID `imgInstagram`.
   */
  @NonNull
  public final ImageView imgInstagram;

  /**
   * The ImageView with the ID `imgWeb`.
   */
  @NonNull
  public final ImageView imgWeb;

  /**
   * The ImageView with the ID `imgWhatsapp`.
   */
  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * The ImageView with the ID `imgYoutube`.
   */
  @NonNull
  public final ImageView imgYoutube;

  /**
   * The LinearLayout with the ID `linear_bottom_radio`.
   */
  @NonNull
  public final LinearLayout linearBottomRadio;

  /**
   * The LinearLayout with the ID `linearLayout7`.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The TextView with the ID `now_playing`.
   */
  @NonNull
  public final TextView nowPlaying;

  /**
   * The TextView with the ID `now_playing_title`.
   */
  @NonNull
  public final TextView nowPlayingTitle;

  /**
   * The ConstraintLayout with the ID `relativeImage`.
   */
  @NonNull
  public final ConstraintLayout relativeImage;

  /**
   * The root RelativeLayout, also exposed as `relativeRadioMain`.
   */
  @NonNull
  public final RelativeLayout relativeRadioMain;

  /**
   * The SeekBar with the ID `simpleSeekBar`.
   */
  @NonNull
  public final SeekBar simpleSeekBar;

  /**
   * The TextView with the ID `text_artista_radio`.
   */
  @NonNull
  public final TextView textArtistaRadio;

  /**
   * The TextView with the ID `text_cancion_radio`.
   */
  @NonNull
  public final TextView textCancionRadio;

  /**
   * The TextView with the ID `textDescProg`.
   */
  @NonNull
  public final TextView textDescProg;

  /**
   * The TextView with the ID `textTitProg`.
   */
  @NonNull
  public final TextView textTitProg;

  /**
   * The TextView with the ID `textTvRadio`.
   */
  @NonNull
  public final TextView textTvRadio;

  /**
   * The Toolbar with the ID `toolbarRadio`.
   */
  @NonNull
  public final Toolbar toolbarRadio;

  /**
   * The TextView with the ID `txtCurrentTime`.
   */
  @NonNull
  public final TextView txtCurrentTime;

  /**
   * The TextView with the ID `txtDescription`.
   */
  @NonNull
  public final TextView txtDescription;

  /**
   * The TextView with the ID `txtHora`.
   */
  @NonNull
  public final TextView txtHora;

  /**
   * The TextView with the ID `txtMaxTime`.
   */
  @NonNull
  public final TextView txtMaxTime;

  /**
   * The TextView with the ID `txtPrograma`.
   */
  @NonNull
  public final TextView txtPrograma;

  /**
   * The TextView with the ID `txtTV`.
   */
  @NonNull
  public final TextView txtTV;

  /**
   * The constructor is private; only bind creates instances, after every required view has been
   * found.
   */
  private BottomfragmentRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView albumArt, @NonNull Button btnHidePlayer,
      @NonNull ImageView btnPlayPause, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintRadioBottomMain,
      @NonNull ConstraintLayout constraintToolbar,
      @NonNull CoordinatorLayout coordinatorContainerRadio, @NonNull EqualizerView equalizer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMid,
      @NonNull Guideline guidelineMiid, @NonNull Guideline guidelineStart,
      @NonNull RoundedImageView imageBottomRadio, @NonNull RoundedImageView imagePlayRadio,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgFondo, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgWeb, @NonNull ImageView imgWhatsapp, @NonNull ImageView imgYoutube,
      @NonNull LinearLayout linearBottomRadio, @NonNull LinearLayout linearLayout7,
      @NonNull TextView nowPlaying, @NonNull TextView nowPlayingTitle,
      @NonNull ConstraintLayout relativeImage, @NonNull RelativeLayout relativeRadioMain,
      @NonNull SeekBar simpleSeekBar, @NonNull TextView textArtistaRadio,
      @NonNull TextView textCancionRadio, @NonNull TextView textDescProg,
      @NonNull TextView textTitProg, @NonNull TextView textTvRadio, @NonNull Toolbar toolbarRadio,
      @NonNull TextView txtCurrentTime, @NonNull TextView txtDescription, @NonNull TextView txtHora,
      @NonNull TextView txtMaxTime, @NonNull TextView txtPrograma, @NonNull TextView txtTV) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.btnHidePlayer = btnHidePlayer;
    this.btnPlayPause = btnPlayPause;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintRadioBottomMain = constraintRadioBottomMain;
    this.constraintToolbar = constraintToolbar;
    this.coordinatorContainerRadio = coordinatorContainerRadio;
    this.equalizer = equalizer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMid = guidelineMid;
    this.guidelineMiid = guidelineMiid;
    this.guidelineStart = guidelineStart;
    this.imageBottomRadio = imageBottomRadio;
    this.imagePlayRadio = imagePlayRadio;
    this.imgFacebook = imgFacebook;
    this.imgFondo = imgFondo;
    this.imgInstagram = imgInstagram;
    this.imgWeb = imgWeb;
    this.imgWhatsapp = imgWhatsapp;
    this.imgYoutube = imgYoutube;
    this.linearBottomRadio = linearBottomRadio;
    this.linearLayout7 = linearLayout7;
    this.nowPlaying = nowPlaying;
    this.nowPlayingTitle = nowPlayingTitle;
    this.relativeImage = relativeImage;
    this.relativeRadioMain = relativeRadioMain;
    this.simpleSeekBar = simpleSeekBar;
    this.textArtistaRadio = textArtistaRadio;
    this.textCancionRadio = textCancionRadio;
    this.textDescProg = textDescProg;
    this.textTitProg = textTitProg;
    this.textTvRadio = textTvRadio;
    this.toolbarRadio = toolbarRadio;
    this.txtCurrentTime = txtCurrentTime;
    this.txtDescription = txtDescription;
    this.txtHora = txtHora;
    this.txtMaxTime = txtMaxTime;
    this.txtPrograma = txtPrograma;
    this.txtTV = txtTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout file for this binding.
   *
   * @param inflater The LayoutInflater instance.
   * @return A binding with the inflated layout.
   */
  @NonNull
  public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters stay unresolved until the caller places the
    // view in a container.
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
  public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachment is done afterwards only on request, so
    // parent serves only to supply layout parameters.
    View root = inflater.inflate(R.layout.bottomfragment_radio, parent, false);
     // When attachToParent is true, parent must not be null, because addView is called on it
     // directly.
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
  public static BottomfragmentRadioBinding bind(@NonNull View rootView) {

    // Lookups run in a fixed order and stop at the first missing view, so the exception names only
    // that one even if several views are absent.
    int id;
    missingId: {
      // Every lookup below first records its ID in id, so the error message after the block can
      // report which view was missing.
      id = R.id.albumArt;
      RoundedImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.btnHidePlayer;
      Button btnHidePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnHidePlayer == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintRadioBottomMain;
      ConstraintLayout constraintRadioBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintRadioBottomMain == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorContainerRadio;
      CoordinatorLayout coordinatorContainerRadio = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainerRadio == null) {
        break missingId;
      }

      id = R.id.equalizer;
      EqualizerView equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMid;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.guidelineMiid;
      Guideline guidelineMiid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiid == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_bottom_radio;
      RoundedImageView imageBottomRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomRadio == null) {
        break missingId;
      }

      id = R.id.image_play_radio;
      RoundedImageView imagePlayRadio = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayRadio == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgFondo;
      ImageView imgFondo = ViewBindings.findChildViewById(rootView, id);
      if (imgFondo == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgWeb;
      ImageView imgWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.linear_bottom_radio;
      LinearLayout linearBottomRadio = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomRadio == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.relativeImage;
      ConstraintLayout relativeImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeImage == null) {
        break missingId;
      }

      // The root doubles as relativeRadioMain and is cast without a check, so binding a view whose
      // top level is not a RelativeLayout throws ClassCastException here. Because this cast comes
      // after the earlier lookups, a missing view among those is reported first.
      RelativeLayout relativeRadioMain = (RelativeLayout) rootView;

      // The remaining lookups continue after the root cast in the same way; id is reassigned
      // before each search, so its value stays correct for the error message.
      id = R.id.simpleSeekBar;
      SeekBar simpleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleSeekBar == null) {
        break missingId;
      }

      id = R.id.text_artista_radio;
      TextView textArtistaRadio = ViewBindings.findChildViewById(rootView, id);
      if (textArtistaRadio == null) {
        break missingId;
      }

      id = R.id.text_cancion_radio;
      TextView textCancionRadio = ViewBindings.findChildViewById(rootView, id);
      if (textCancionRadio == null) {
        break missingId;
      }

      id = R.id.textDescProg;
      TextView textDescProg = ViewBindings.findChildViewById(rootView, id);
      if (textDescProg == null) {
        break missingId;
      }

      id = R.id.textTitProg;
      TextView textTitProg = ViewBindings.findChildViewById(rootView, id);
      if (textTitProg == null) {
        break missingId;
      }

      id = R.id.textTvRadio;
      TextView textTvRadio = ViewBindings.findChildViewById(rootView, id);
      if (textTvRadio == null) {
        break missingId;
      }

      id = R.id.toolbarRadio;
      Toolbar toolbarRadio = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRadio == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHora;
      TextView txtHora = ViewBindings.findChildViewById(rootView, id);
      if (txtHora == null) {
        break missingId;
      }

      id = R.id.txtMaxTime;
      TextView txtMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTime == null) {
        break missingId;
      }

      id = R.id.txtPrograma;
      TextView txtPrograma = ViewBindings.findChildViewById(rootView, id);
      if (txtPrograma == null) {
        break missingId;
      }

      id = R.id.txtTV;
      TextView txtTV = ViewBindings.findChildViewById(rootView, id);
      if (txtTV == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; many arguments
      // share a type, so a swap would still compile but bind the wrong view to a field.
      return new BottomfragmentRadioBinding((RelativeLayout) rootView, albumArt, btnHidePlayer,
          btnPlayPause, constraintLayout1, constraintLayout4, constraintLayout5, constraintLayout6,
          constraintRadioBottomMain, constraintToolbar, coordinatorContainerRadio, equalizer,
          guidelineEnd, guidelineMid, guidelineMiid, guidelineStart, imageBottomRadio,
          imagePlayRadio, imgFacebook, imgFondo, imgInstagram, imgWeb, imgWhatsapp, imgYoutube,
          linearBottomRadio, linearLayout7, nowPlaying, nowPlayingTitle, relativeImage,
          relativeRadioMain, simpleSeekBar, textArtistaRadio, textCancionRadio, textDescProg,
          textTitProg, textTvRadio, toolbarRadio, txtCurrentTime, txtDescription, txtHora,
          txtMaxTime, txtPrograma, txtTV);
    }
    // This is reached only through a break, with id holding the ID of the first missing view;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
