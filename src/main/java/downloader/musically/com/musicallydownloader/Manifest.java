package downloader.musically.com.musicallydownloader;

/**
 * Class which manages the Android Manifest permissions.
 */
public final class Manifest {
    /**
     * Name of the C2D_MESSAGE permission, built on the package-name prefix.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "videodownloaderforkwai.kwaisaver" +
                ".permission.C2D_MESSAGE";

    }
}
