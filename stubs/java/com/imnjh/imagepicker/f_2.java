// Stand-in for ImagePicker (com.imnjh.imagepicker): the picker's setup (context, image loader, theme colour).
package com.imnjh.imagepicker;

import android.content.Context;

public class f_2 {

    final Context context;
    final ImageLoader imageLoader;
    final int toolbarColor;

    f_2(a_2 builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        toolbarColor = builder.toolbarColor;
    }

    public static class a_2 {

        private Context context;
        private ImageLoader imageLoader;
        private int toolbarColor;

        public a_2 a(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public a_2 a(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /** Sets the theme colour of the picker. */
        public a_2 a(int color) {
            toolbarColor = color;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
