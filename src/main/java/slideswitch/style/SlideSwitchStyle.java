/*
 * Carries the appearance and behavior settings of a slide switch as public mutable fields.
 * createDefault fills a starting set of them from literal colors and sizes, from shared values in
 * SwitchDefaults and SwitchResources, and from dp sizes converted with the current context. Fields
 * that createDefault leaves unset keep Java's zero or false, except vertical and enabled, which
 * take their initializers.
 */
package slideswitch.style;

import android.content.Context;
import android.graphics.Color;

import app.ContextProvider;

import theme.SwitchDefaults;
import theme.SwitchResources;

import util.SizeUtils;

public class SlideSwitchStyle {
    /**
     * Colors are packed ARGB ints from Color.parseColor or the defaults classes; sizes are either
     * the raw numbers given or pixel values from dpToPx.
     */
    public int thumbColor, labelColor, labelHeight;
    public boolean vertical = false, enabled = true;
    public int frameRate, animationDuration, animationSteps;
    public int sideMargin, sideMarginEnd;
    public int totalWidth, totalHeight;
    public int trackPadding, thumbMargin;
    public boolean autoAnimate, showText;
    public boolean showLabel;
    public int onBackground;
    public int offTextColor;
    public int onTextColor, thumbTextSize;
    public int textSizeSelected;
    /**
     * The color arrays stay null unless set; createDefault gives each of them two entries.
     */
    public int[] gradientColors;
    public int iconSize;
    public int iconColor;
    public int[] thumbGradientColors;
    public int thumbHighlightColor;
    public int disabledTextColor;
    public int offLabelColor, thumbOffColor;
    public int trackHeight, trackWidth;
    public int thumbWidth, thumbRadius;
    public int thumbPaddingLeft, thumbPaddingTop;
    public int thumbPaddingRight, thumbPaddingBottom;
    public int thumbIcon;
    public int gradientOffset;
    public int strokeColor, strokeWidth, cornerRadius;
    public int iconPadding;
    public int maxWidth, minHeight;
    public int trackOffColor, trackColor;
    public int labelWidth;
    public int textPaddingStart, textPaddingEnd;
    public int onTextSize, offTextSize;
    public int textSizeOn, textSizeOff;
    public int[] trackGradientColors;
    public int strokeColorOff;
    public int thumbTextColor;
    public int labelTextSize, labelTextColor, textStyle;
    public int onLabelColor, onLabelTextColor;
    public int offsetTextSize;
    public boolean checkedOnStart;
    public int shadowRadius, shadowOffset;
    public boolean showShadow;
    public int thumbStrokeColor, labelPadding, textColorOn;
    @Deprecated
    public int legacyHeight;

    /**
     * Builds a new instance on every call, so a caller can change the result without affecting
     * other styles; numeric sizes such as 14 or 18 are stored unconverted.
     */
    public static SlideSwitchStyle createDefault() {
        SlideSwitchStyle style = new SlideSwitchStyle();
        style.showLabel = true;
        style.autoAnimate = true;
        // Color.parseColor throws IllegalArgumentException on a malformed string, so one bad
        // literal here makes the whole call fail.
        style.thumbColor = Color.parseColor("#FFFFFF");
        style.labelColor = Color.parseColor("#FFFFFF");
        style.labelHeight = Color.parseColor("#FFFFFF");
        // Values from SwitchDefaults and SwitchResources are copied into int fields at call time;
        // changing those sources later does not alter a style already built.
        style.onBackground = SwitchDefaults.onBackground;
        style.onTextColor = SwitchDefaults.onTextColor;
        style.gradientColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")};
        style.iconPadding = 14;
        style.thumbTextSize = 18;
        style.onLabelColor = SwitchDefaults.onLabelColor;
        style.onLabelTextColor = SwitchDefaults.onLabelTextColor;
        style.trackOffColor = Color.parseColor("#000000");
        style.trackColor = Color.parseColor("#FFFFFF");
        style.textPaddingStart = 16;
        style.onTextSize = SwitchDefaults.onTextSize;
        style.offTextColor = Color.parseColor("#4d4d4d");
        style.offTextSize = SwitchDefaults.offTextSize;
        style.textSizeOn = 14;
        style.trackGradientColors = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#FA632D")};
        style.textSizeOff = 14;
        style.strokeColorOff = Color.parseColor("#4d4d4d");
        style.thumbGradientColors = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#FA632D")};
        style.thumbHighlightColor = Color.parseColor("#FAFAFA");
        style.disabledTextColor = Color.parseColor("#999999");
        style.thumbOffColor = Color.parseColor("#FFFFFF");
        style.labelPadding = 14;
        style.labelTextSize = SwitchDefaults.labelTextSize;
        style.offsetTextSize = 12;
        style.thumbTextColor = Color.parseColor("#FFFFFF");
        style.thumbStrokeColor = SwitchDefaults.thumbStrokeColor;
        style.offLabelColor = SwitchDefaults.offLabelColor;
        style.textSizeSelected = 14;
        style.textColorOn = SwitchDefaults.textColorOn;
        style.strokeColor = Color.parseColor("#53575e");
        style.thumbIcon = SwitchResources.thumbIcon;
        style.shadowRadius = SwitchResources.shadowRadius;
        style.shadowOffset = SwitchResources.shadowOffset;
        style.labelTextColor = SwitchResources.labelTextColor;
        style.thumbRadius = SwitchResources.thumbRadius;
        style.textStyle = SwitchResources.textStyle;
        style.checkedOnStart = true;
        // The context comes from a global provider and may be null; in that case maxWidth and
        // minHeight stay 0 and no dp conversion happens.
        Context context = ContextProvider.getInstance().getContext();
        if (context != null) {
            style.maxWidth = SizeUtils.dpToPx(context, 48.0F);
            style.minHeight = SizeUtils.dpToPx(context, 45.0F);
        }
        return style;
    }
}
