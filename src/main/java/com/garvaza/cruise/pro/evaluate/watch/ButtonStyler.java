package com.garvaza.cruise.pro.evaluate.watch;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.garvaza.cruise.R;

/**
 * Gives the review headers' image buttons (album, camera) one look: a background that darkens
 * while pressed, and the icon kept whole inside the button.
 */
public class ButtonStyler {

    public static void style(ImageButton button) {
        button.setBackgroundResource(R.drawable.styled_image_button_bg);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public static void applyStyle(ImageButton button) {
        style(button);
    }
}
