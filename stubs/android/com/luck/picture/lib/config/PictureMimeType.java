/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery and camera intents. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** File suffix for imageFormat(...). */
    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Choose mode "images only". */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
