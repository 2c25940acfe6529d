package audio.image.cache;

import com.imnjh.imagepicker.FileChooseInterceptor;

/**
 * The choose rule the upload screens hand the picker (one image; the count itself is set with the
 * picker's c(1)). The picker asks nothing of it.
 */
public class SingleFileLimitInterceptor implements FileChooseInterceptor {
}
