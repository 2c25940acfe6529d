/*
 * Lets the banner widget show each slide with Fresco, loading the item's image URL into a drawee
 * view that it creates.
 */
package com.jallera.meldarix.utils.imageloadutil;

import android.content.Context;
import android.widget.ImageView;

import com.jallera.meldarix.ui.bean.BannerBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
	// The banner data must hold BannerBean.DataBean items, and the view must be a
	// SimpleDraweeView, which createImageView supplies; otherwise the casts throw.
	BannerBean.DataBean bannerBean = (BannerBean.DataBean) path;
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView)imageView, bannerBean.image);
    }

    //提供createImageView 方法，主要是方便自定义ImageView的创建
    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setAspectRatio(1.67f);
        return simpleDraweeView;
    }

}
