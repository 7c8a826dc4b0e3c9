// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal;

/** What a pick may do (edit, rotate, crop, camera, preview); this stand-in has no UI, so it only keeps them. */
public class FunctionConfig {

    private final boolean enableEdit;
    private final boolean enableRotate;
    private final boolean enableCrop;
    private final boolean enableCamera;
    private final boolean enablePreview;

    private FunctionConfig(Builder builder) {
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        enableCrop = builder.enableCrop;
        enableCamera = builder.enableCamera;
        enablePreview = builder.enablePreview;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isEnableRotate() {
        return enableRotate;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public static class Builder {
        private boolean enableEdit;
        private boolean enableRotate;
        private boolean enableCrop;
        private boolean enableCamera;
        private boolean enablePreview;

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
