/*
 * Stand-in for GalleryFinal's ThemeConfig (cn.finalteam.galleryfinal), which no registry here
 * serves: keeps the picker colours the app sets (no picker screen is shown).
 * The app's minified calls are these setters: p = setTitleBarBgColor, b = setTitleBarTextColor,
 * e = setTitleBarIconColor, d = setCheckNornalColor (the library's own spelling).
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private final int titleBarBgColor;
    private final int titleBarTextColor;
    private final int titleBarIconColor;
    private final int checkNornalColor;

    private ThemeConfig(Builder b) {
        titleBarBgColor = b.titleBarBgColor;
        titleBarTextColor = b.titleBarTextColor;
        titleBarIconColor = b.titleBarIconColor;
        checkNornalColor = b.checkNornalColor;
    }

    public static class Builder {
        private int titleBarBgColor;
        private int titleBarTextColor;
        private int titleBarIconColor;
        private int checkNornalColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            titleBarIconColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            checkNornalColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
