// Stand-in for UltimateBarX (com.zackratos.ultimatebarx), which no registry here serves: the settings of a
// window's status bar (whether content stays below it, its colour, dark icons for a light bar).
// Java so that Kotlin callers can use both setFitWindow(..) and the property fitWindow.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarConfig {

    private boolean fitWindow = true;
    private int color = Color.TRANSPARENT;
    private int colorRes;
    private boolean light;

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public int getColor() {
        return color;
    }

    /** A colour value; it replaces a colour resource set before. */
    public void setColor(int color) {
        this.color = color;
        this.colorRes = 0;
    }

    public int getColorRes() {
        return colorRes;
    }

    /** A colour resource; it wins over setColor until setColor is called again. */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public boolean getLight() {
        return light;
    }

    /** true: the bar is light, so its icons and text are drawn dark. */
    public void setLight(boolean light) {
        this.light = light;
    }

    /** Content goes under a transparent bar. */
    public void transparent() {
        fitWindow = false;
        setColor(Color.TRANSPARENT);
    }

    public BarConfig copy() {
        BarConfig config = new BarConfig();
        config.fitWindow = fitWindow;
        config.color = color;
        config.colorRes = colorRes;
        config.light = light;
        return config;
    }
}
