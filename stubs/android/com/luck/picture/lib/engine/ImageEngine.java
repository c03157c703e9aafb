/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery and camera intents. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Image loader handed in by the app (its GlideEngine). */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
