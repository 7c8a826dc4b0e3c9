// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal;

/** What a pick may do (edit, rotate, crop, camera, preview); this stand-in has no UI, so it keeps none of it. */
public class FunctionConfig {

    public static class Builder {

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
