// Stand-in for ImagePicker (com.imnjh.imagepicker): the rule a caller hands the picker to limit what may be chosen.
package com.imnjh.imagepicker;

public interface FileChooseInterceptor {
}
