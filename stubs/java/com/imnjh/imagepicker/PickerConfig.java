// Stand-in for ImagePicker's PickerConfig (com.imnjh.imagepicker): the picker's setup (context, image loader, theme colour).
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {

    final Context context;
    final ImageLoader imageLoader;
    final int toolbarColor;

    PickerConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        toolbarColor = builder.toolbarColor;
    }

    public static class Builder {

        private Context context;
        private ImageLoader imageLoader;
        private int toolbarColor;

        public Builder setAppContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /** Sets the theme colour of the picker. */
        public Builder a(int color) {
            toolbarColor = color;
            return this;
        }

        public PickerConfig build() {
            return new PickerConfig(this);
        }
    }
}
