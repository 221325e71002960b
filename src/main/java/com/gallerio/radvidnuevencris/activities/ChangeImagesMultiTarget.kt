/*
 * A Glide target that hands one loaded image to several MainActivity views: the bottom image, a
 * blurred copy in the bottom layout's background, and newRadio when that view exists.
 */
package com.gallerio.radvidnuevencris.activities

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.makeramen.roundedimageview.RoundedImageView
import jp.wasabeef.blurry.Blurry

class ChangeImagesMultiTarget(private val activity: MainActivity, view: RoundedImageView) :
    ImageViewTarget<Drawable>(view) {
    override fun setResource(resource: Drawable?) {
        if (resource != null) {
            activity.imageBottom!!.setImageDrawable(resource)
            // The drawable must be a BitmapDrawable. A null resource leaves all three views
            // unchanged.
            val bit = (resource as BitmapDrawable).bitmap
            Blurry.with(activity).from(bit).into(activity.binding.layoutBottom.imgFondo)
            if (activity.newRadio != null) activity.newRadio!!.setImageBitmap(bit)
        }
    }
}
