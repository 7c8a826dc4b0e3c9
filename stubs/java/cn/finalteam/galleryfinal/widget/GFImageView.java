// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ImageView the picker hands to ImageLoader.displayImage. */
public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
