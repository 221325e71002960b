/*
 * Binds the activity_mensaje layout, whose root is a ConstraintLayout, to a holder of thirty-one
 * child views: text fields, image views, linear containers, two guidelines, a progress bar, a seek
 * bar and a chronometer. inflate produces the tree and hands it to bind, which looks up each id in
 * turn and stops at the first one absent, reporting it by name through a NullPointerException.
 * When all are present, the private constructor copies them into public final fields that stay
 * fixed for the binding's lifetime. Unlike the other two layouts, it has no nested bindings, and
 * the root is exposed only through getRoot.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class ActivityMensajeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonEnviarMensaje;

    @NonNull
    public final CardView cardImageMensaje;

    @NonNull
    public final ConstraintLayout constraintTopMensaje;

    @NonNull
    public final ScrollView containerMensaje;

    @NonNull
    public final EditText editMessMensaje;

    @NonNull
    public final EditText editNomMensaje;

    @NonNull
    public final LinearLayout edtAudio;

    @NonNull
    public final LinearLayout edtImage;

    /**
     * Guideline is a ConstraintLayout helper that positions other views and is not drawn, yet it
     * must still exist under its id for bind to succeed.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView imageBackMensaje;

    @NonNull
    public final ImageView imageDeleteAudioMensaje;

    @NonNull
    public final ImageView imageDeleteMensaje;

    @NonNull
    public final ImageView imageMensaje;

    @NonNull
    public final ImageView imagePersonMensaje;

    @NonNull
    public final ImageView imagePlayMensaje;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout lnForm;

    @NonNull
    public final ProgressBar progressMensaje;

    /**
     * SeekBar and ProgressBar are separate widgets here, each bound by its own id; a layout that
     * swaps their ids fails with ClassCastException in bind.
     */
    @NonNull
    public final SeekBar seekMensaje;

    @NonNull
    public final TextView textNomMensaje;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtLimitMessage;

    @NonNull
    public final TextView txtRecording;

    /**
     * Chronometer extends TextView, so this field can be used wherever a TextView is expected as
     * well as through its timer methods.
     */
    @NonNull
    public final Chronometer txtTimerAudio;

    /**
     * Arguments are matched by position, and the list holds eight ImageView, seven LinearLayout
     * and six TextView parameters. Swapping two of the same type in the call compiles cleanly but
     * binds each view to the other's field, so keep this order in step with bind.
     */
    private ActivityMensajeBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout buttonEnviarMensaje,
            @NonNull final CardView cardImageMensaje,
            @NonNull final ConstraintLayout constraintTopMensaje,
            @NonNull final ScrollView containerMensaje,
            @NonNull final EditText editMessMensaje,
            @NonNull final EditText editNomMensaje,
            @NonNull final LinearLayout edtAudio,
            @NonNull final LinearLayout edtImage,
            @NonNull final Guideline guidelineEnd,
            @NonNull final Guideline guidelineStart,
            @NonNull final ImageView imageBackMensaje,
            @NonNull final ImageView imageDeleteAudioMensaje,
            @NonNull final ImageView imageDeleteMensaje,
            @NonNull final ImageView imageMensaje,
            @NonNull final ImageView imagePersonMensaje,
            @NonNull final ImageView imagePlayMensaje,
            @NonNull final ImageView imageView3,
            @NonNull final ImageView imgRecord,
            @NonNull final LinearLayout linearLayout2,
            @NonNull final LinearLayout linearLayout3,
            @NonNull final LinearLayout linearLayout4,
            @NonNull final LinearLayout lnForm,
            @NonNull final ProgressBar progressMensaje,
            @NonNull final SeekBar seekMensaje,
            @NonNull final TextView textNomMensaje,
            @NonNull final TextView textView2,
            @NonNull final TextView textView4,
            @NonNull final TextView textView5,
            @NonNull final TextView txtLimitMessage,
            @NonNull final TextView txtRecording,
            @NonNull final Chronometer txtTimerAudio) {
        this.rootView = rootView;
        this.buttonEnviarMensaje = buttonEnviarMensaje;
        this.cardImageMensaje = cardImageMensaje;
        this.constraintTopMensaje = constraintTopMensaje;
        this.containerMensaje = containerMensaje;
        this.editMessMensaje = editMessMensaje;
        this.editNomMensaje = editNomMensaje;
        this.edtAudio = edtAudio;
        this.edtImage = edtImage;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageBackMensaje = imageBackMensaje;
        this.imageDeleteAudioMensaje = imageDeleteAudioMensaje;
        this.imageDeleteMensaje = imageDeleteMensaje;
        this.imageMensaje = imageMensaje;
        this.imagePersonMensaje = imagePersonMensaje;
        this.imagePlayMensaje = imagePlayMensaje;
        this.imageView3 = imageView3;
        this.imgRecord = imgRecord;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.lnForm = lnForm;
        this.progressMensaje = progressMensaje;
        this.seekMensaje = seekMensaje;
        this.textNomMensaje = textNomMensaje;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.txtLimitMessage = txtLimitMessage;
        this.txtRecording = txtRecording;
        this.txtTimerAudio = txtTimerAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was inflated or bound, never the parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static ActivityMensajeBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root is left detached and receives no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMensajeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false makes root the layout's top view rather than parent, which bind depends
        // on, while a non-null parent still lends its layout parameters.
        final View root = inflater.inflate(R.layout.activity_mensaje, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMensajeBinding bind(@NonNull final View rootView) {
        int id;
        // Every lookup below assigns id before searching and breaks out of this labeled block on
        // null, so control reaches the error path with id naming the view that was not found.
        missingId: {
            id = R.id.buttonEnviarMensaje;
            // The generic lookup casts its result to the variable's type. A view of another class
            // under this id throws ClassCastException here instead of producing null.
            final LinearLayout buttonEnviarMensaje = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnviarMensaje == null) {
                break missingId;
            }

            id = R.id.cardImageMensaje;
            final CardView cardImageMensaje = ViewBindings.findChildViewById(rootView, id);
            if (cardImageMensaje == null) {
                break missingId;
            }

            id = R.id.constraintTopMensaje;
            // Ids may sit at any depth below the root, because the search runs findViewById on
            // each child of rootView. A nested ConstraintLayout like this one is therefore found
            // even though it is not a direct child.
            final ConstraintLayout constraintTopMensaje = ViewBindings.findChildViewById(rootView, id);
            if (constraintTopMensaje == null) {
                break missingId;
            }

            id = R.id.containerMensaje;
            final ScrollView containerMensaje = ViewBindings.findChildViewById(rootView, id);
            if (containerMensaje == null) {
                break missingId;
            }

            id = R.id.editMessMensaje;
            final EditText editMessMensaje = ViewBindings.findChildViewById(rootView, id);
            if (editMessMensaje == null) {
                break missingId;
            }

            id = R.id.editNomMensaje;
            final EditText editNomMensaje = ViewBindings.findChildViewById(rootView, id);
            if (editNomMensaje == null) {
                break missingId;
            }

            id = R.id.edtAudio;
            final LinearLayout edtAudio = ViewBindings.findChildViewById(rootView, id);
            if (edtAudio == null) {
                break missingId;
            }

            id = R.id.edtImage;
            final LinearLayout edtImage = ViewBindings.findChildViewById(rootView, id);
            if (edtImage == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            // Both guidelines are required like any other view. A layout that drops either one
            // fails to bind, even though nothing is drawn for them.
            final Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.imageBackMensaje;
            final ImageView imageBackMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imageBackMensaje == null) {
                break missingId;
            }

            id = R.id.imageDeleteAudioMensaje;
            final ImageView imageDeleteAudioMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imageDeleteAudioMensaje == null) {
                break missingId;
            }

            id = R.id.imageDeleteMensaje;
            final ImageView imageDeleteMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imageDeleteMensaje == null) {
                break missingId;
            }

            id = R.id.imageMensaje;
            final ImageView imageMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imageMensaje == null) {
                break missingId;
            }

            id = R.id.imagePersonMensaje;
            final ImageView imagePersonMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imagePersonMensaje == null) {
                break missingId;
            }

            id = R.id.imagePlayMensaje;
            final ImageView imagePlayMensaje = ViewBindings.findChildViewById(rootView, id);
            if (imagePlayMensaje == null) {
                break missingId;
            }

            // The order of these lookups decides which id is reported when several are missing. If
            // imageView3 and textView5 are both absent, only imageView3 is named, because the
            // block is left before textView5 is searched.
            id = R.id.imageView3;
            final ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imgRecord;
            final ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            final LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            final LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.lnForm;
            final LinearLayout lnForm = ViewBindings.findChildViewById(rootView, id);
            if (lnForm == null) {
                break missingId;
            }

            id = R.id.progressMensaje;
            final ProgressBar progressMensaje = ViewBindings.findChildViewById(rootView, id);
            if (progressMensaje == null) {
                break missingId;
            }

            id = R.id.seekMensaje;
            final SeekBar seekMensaje = ViewBindings.findChildViewById(rootView, id);
            if (seekMensaje == null) {
                break missingId;
            }

            id = R.id.textNomMensaje;
            final TextView textNomMensaje = ViewBindings.findChildViewById(rootView, id);
            if (textNomMensaje == null) {
                break missingId;
            }

            id = R.id.textView2;
            final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            final TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            final TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.txtLimitMessage;
            final TextView txtLimitMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtLimitMessage == null) {
                break missingId;
            }

            id = R.id.txtRecording;
            final TextView txtRecording = ViewBindings.findChildViewById(rootView, id);
            if (txtRecording == null) {
                break missingId;
            }

            id = R.id.txtTimerAudio;
            // This is the last lookup. Only after it succeeds is the binding built, so callers
            // never receive an object with some fields unset.
            final Chronometer txtTimerAudio = ViewBindings.findChildViewById(rootView, id);
            if (txtTimerAudio == null) {
                break missingId;
            }

            // The root is not searched for but cast, so a root that is not a ConstraintLayout
            // throws ClassCastException at this point even when every child was found.
            return new ActivityMensajeBinding((ConstraintLayout) rootView, buttonEnviarMensaje,
                    cardImageMensaje, constraintTopMensaje, containerMensaje, editMessMensaje,
                    editNomMensaje, edtAudio, edtImage, guidelineEnd, guidelineStart,
                    imageBackMensaje, imageDeleteAudioMensaje, imageDeleteMensaje, imageMensaje,
                    imagePersonMensaje, imagePlayMensaje, imageView3, imgRecord, linearLayout2,
                    linearLayout3, linearLayout4, lnForm, progressMensaje, seekMensaje,
                    textNomMensaje, textView2, textView4, textView5, txtLimitMessage, txtRecording,
                    txtTimerAudio);
        }
        // getResourceName turns the numeric id left in id into its full package:type/entry name,
        // so the exception names the layout id rather than a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
