// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal;

import android.content.Context;

/** The global GalleryFinal settings given to GalleryFinal.init; this stand-in uses only the context. */
public class CoreConfig {

    private final Context context;

    private CoreConfig(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
