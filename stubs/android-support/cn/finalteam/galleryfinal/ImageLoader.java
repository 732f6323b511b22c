/*
 * Stand-in for GalleryFinal's ImageLoader (cn.finalteam.galleryfinal), which no registry here
 * serves: the loader the app hands to CoreConfig.Builder. Nothing the app calls opens the picker,
 * so no image is ever loaded through it: it has no members.
 */
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}
