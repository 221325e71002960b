// Stands in for com.labo.kaji:relativepopupwindow (not served here): a PopupWindow shown beside an
// anchor view. Only what the app calls.
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    // vertPos: CENTER 0, ABOVE 1, BELOW 2, ALIGN_TOP 3, ALIGN_BOTTOM 4.
    // horizPos: CENTER 0, LEFT 1, RIGHT 2, ALIGN_LEFT 3, ALIGN_RIGHT 4.

    public RelativePopupWindow(Context context) {
        super(context);
    }

    /** Shows the content at vertPos and horizPos relative to anchor. */
    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(unspecified, unspecified);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // showAsDropDown offsets are taken from the anchor's bottom left corner.
        int y;
        switch (vertPos) {
            case 1: y = -ah - h; break;
            case 2: y = 0; break;
            case 3: y = -ah; break;
            case 4: y = -h; break;
            default: y = -(ah + h) / 2;
        }
        int x;
        switch (horizPos) {
            case 1: x = -w; break;
            case 2: x = aw; break;
            case 3: x = 0; break;
            case 4: x = aw - w; break;
            default: x = (aw - w) / 2;
        }
        showAsDropDown(anchor, x, y);
    }
}
