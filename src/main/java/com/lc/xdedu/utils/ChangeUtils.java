// Recolours icons, e.g. the title bar icons that turn white over a picture and dark over white.
package com.lc.xdedu.utils;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class ChangeUtils {

    /**
     * Tints the image with the colour resource (the icon's shape keeps its alpha).
     */
    public static void setImageColor(ImageView imageView, int colorRes) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
    }
}
