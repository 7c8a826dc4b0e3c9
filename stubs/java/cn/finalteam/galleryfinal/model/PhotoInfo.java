// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal): only the members this app calls.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** One picked photo: the path of its file. */
public class PhotoInfo implements Serializable {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
