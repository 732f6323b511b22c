// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the loader of
// thumbnails for the library's own gallery screen. This stand-in uses the system's picker screens, which
// load their images themselves, so the engine is only passed along.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
