package com.gallerio.radvidnuevencris

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A TypefaceSpan that draws and measures its text in the given Typeface (such as a font resource
 * loaded with ResourcesCompat.getFont). A null typeface leaves the text as it was.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        newType?.let { ds.typeface = it }
    }

    override fun updateMeasureState(paint: TextPaint) {
        newType?.let { paint.typeface = it }
    }
}
