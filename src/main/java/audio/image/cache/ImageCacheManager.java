/*
 * An eagerly built singleton: the one ImagePickerImageCache is made when the class loads, so every
 * caller gets the same object.
 */
package audio.image.cache;

/**
 * Holds the one image cache of the app.
 */
public class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    private final ImagePickerImageCache imageCache = new ImagePickerImageCache();

    private ImageCacheManager() {
    }

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public ImagePickerImageCache getImageCache() {
        return imageCache;
    }
}
