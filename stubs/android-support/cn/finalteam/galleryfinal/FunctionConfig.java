/*
 * Stand-in for GalleryFinal's FunctionConfig (cn.finalteam.galleryfinal), which no registry here
 * serves: keeps the picker options the app switches on (no picker screen is shown).
 * The app's seven minified boolean calls c, e, d, g, f, h, i are these seven setters, in that order:
 * setEnableCamera, setEnableEdit, setEnableCrop, setEnableRotate, setCropSquare, setEnablePreview,
 * setForceCrop.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private final boolean[] options;

    private FunctionConfig(boolean[] options) {
        this.options = options.clone();
    }

    public static class Builder {
        private final boolean[] options = new boolean[7];

        private Builder set(int i, boolean on) {
            options[i] = on;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return set(0, enable);
        }

        public Builder setEnableEdit(boolean enable) {
            return set(1, enable);
        }

        public Builder setEnableCrop(boolean enable) {
            return set(2, enable);
        }

        public Builder setEnableRotate(boolean enable) {
            return set(3, enable);
        }

        public Builder setCropSquare(boolean enable) {
            return set(4, enable);
        }

        public Builder setEnablePreview(boolean enable) {
            return set(5, enable);
        }

        public Builder setForceCrop(boolean enable) {
            return set(6, enable);
        }

        public FunctionConfig build() {
            return new FunctionConfig(options);
        }
    }
}
