/*
 * Plain holder for one video entry's title, video path, a separate unique video path and image
 * path, each read and written through its own getter and setter with no checks.
 */
package model;

public class KwaiModel {
    /**
     * All four start as null until their setter runs.
     */
    String title, videoPath, videoUniquePath, imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUniquePath() {
        return videoUniquePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUniquePath(String videoUniquePath) {
        this.videoUniquePath = videoUniquePath;
    }
}
