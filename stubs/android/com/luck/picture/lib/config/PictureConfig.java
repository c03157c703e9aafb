/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery and camera intents. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** selectionMode: one picture. */
    public static final int SINGLE = 1;
    /** Request code the app uses for the gallery. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code the app uses for the camera. */
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
