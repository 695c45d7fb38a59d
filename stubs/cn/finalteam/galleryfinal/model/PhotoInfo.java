package cn.finalteam.galleryfinal.model;

/**
 * Stand-in for GalleryFinal 1.4's PhotoInfo (not served by a registry here): one chosen photo,
 * as a path to a local file.
 */
public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
