package audio.image.cache;

import com.imnjh.imagepicker.ImageLoader;
import com.jallera.meldarix.commom.App;

import java.io.File;

/**
 * The image cache the picker is set up with: picked and cropped images are kept as files in the
 * app's cache folder "images".
 */
public class ImagePickerImageCache implements ImageLoader {

    public String getFilePath(String name) {
        File dir = new File(App.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }
}
