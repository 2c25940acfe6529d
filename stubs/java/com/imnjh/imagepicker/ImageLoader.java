// Stand-in for ImagePicker (com.imnjh.imagepicker): the image loader/cache the picker is set up with.
package com.imnjh.imagepicker;

public interface ImageLoader {
}
