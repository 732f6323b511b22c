/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry here serves: init keeps
 * the app's CoreConfig. The app opens no picker, so there is nothing more.
 */
package cn.finalteam.galleryfinal;

public class GalleryFinal {

    private static CoreConfig sCoreConfig;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }
}
