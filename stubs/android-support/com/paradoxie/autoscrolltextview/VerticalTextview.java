/*
 * Stand-in for AutoVerticalTextview's VerticalTextview (com.paradoxie.autoscrolltextview), which no
 * registry here serves: the app only binds it as a view, so it is a plain TextView.
 */
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalTextview extends TextView {

    public VerticalTextview(Context context) {
        super(context);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
