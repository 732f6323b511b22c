// Stand-in for ShapeView (com.hjq.shape), which no registry here serves: the shape builder of a Shape* view.
// It edits the view's GradientDrawable background (or a new one) and puts it back as the background.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private Integer strokeColor;
    private final int strokeWidth;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        this.strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Applies the colours to the view's background shape. */
    public void intoBackground() {
        Drawable background = view.getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            shape.setColor(Color.TRANSPARENT);
        }
        if (strokeColor != null) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(shape);
    }
}
