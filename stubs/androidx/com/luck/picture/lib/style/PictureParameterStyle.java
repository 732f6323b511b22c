// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the look of the
// library's own screens (the system's picker screens used here keep theirs).
package com.luck.picture.lib.style;

public class PictureParameterStyle {

    public static PictureParameterStyle ofDefaultStyle() {
        return new PictureParameterStyle();
    }
}
