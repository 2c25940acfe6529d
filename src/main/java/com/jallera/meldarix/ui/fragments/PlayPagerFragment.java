/*
 * Shows one scenic point as a pager page, with its image loaded from a local file and up to four
 * tag labels. newInstance puts the point into the fragment arguments, and initData reads it back.
 * initView must find the views and hide all tags before initData fills them, because initData
 * writes to those view fields directly.
 */
package com.jallera.meldarix.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.io.File;
import java.util.List;

public class PlayPagerFragment extends BaseFragment {
    private TextView tagView1;
    private TextView tagView2;
    private TextView tagView3;
    private TextView tagView4;
    private ImageView spotImage;
    private RelativeLayout spotContainer;
    /**
     * Null when the arguments are missing or hold no point; the page then keeps its empty state.
     */
    private SpotListBean.DataBean.PointsBean point;
    private String logTag = PlayPagerFragment.class.getSimpleName();
    private View linLayout;

    public static PlayPagerFragment newInstance(SpotListBean.DataBean.PointsBean point) {
        PlayPagerFragment fragment = new PlayPagerFragment();
        Bundle args = new Bundle();
        // Stored as Serializable in the arguments, so it is still there when the system recreates
        // the fragment.
        args.putSerializable("PointsBean", point);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_play_viewpager, container, false);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // A missing bundle and a missing key both give null, which the early return below handles.
        point = arguments == null ? null : (SpotListBean.DataBean.PointsBean) arguments.getSerializable("PointsBean");
        if (point == null) {
            LogUtils.show(logTag, "bean为空");
            return;
        }
        //加载图片
        String imgPath = GlobVars.newInstance().getPlayPath() + File.separator
                + "img" + File.separator + point.getCode() + ".jpg";
        ImageLoader.getInstance().loadImageByFile(imgPath, spotImage, new ImageLoader.OnBitmapLoadComplete() {
            @Override
            public void onComplete(Bitmap bitmap, ImageView img) {
                // The image view may be null when loading completes, and the bitmap is then
                // dropped.
                if (img != null) {
                    img.setImageBitmap(bitmap);
                }
            }
        });
        List<TagsBean> tags = point.getTags();
        // Only the first four tags get a label, in list order. Any further tags are ignored, and
        // unused labels stay hidden from initView.
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                TagsBean tagsBean = tags.get(i);
                String name = tagsBean.getName();
                String style = tagsBean.getStyle();
                if (i == 0) {
                    tagView1.setVisibility(View.VISIBLE);
                    tagView1.setText(name);
                } else if (i == 1) {
                    tagView2.setVisibility(View.VISIBLE);
                    tagView2.setText(name);
                } else if (i == 2) {
                    tagView3.setVisibility(View.VISIBLE);
                    tagView3.setText(name);
                } else if (i == 3) {
                    tagView4.setVisibility(View.VISIBLE);
                    tagView4.setText(name);
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        LogUtils.show(logTag, "initView--");
        tagView1 = (TextView) view.findViewById(R.id.tv_tag1);
        tagView2 = (TextView) view.findViewById(R.id.tv_tag2);
        tagView3 = (TextView) view.findViewById(R.id.tv_tag3);
        tagView4 = (TextView) view.findViewById(R.id.tv_tag4);
        linLayout = view.findViewById(R.id.lin);
        spotImage = (ImageView) view.findViewById(R.id.iv_spot);
        spotContainer = (RelativeLayout) view.findViewById(R.id.re);

        // Hiding every label first means a point with fewer than four tags shows only as many
        // labels as it has tags.
        tagView1.setVisibility(View.GONE);
        tagView2.setVisibility(View.GONE);
        tagView3.setVisibility(View.GONE);
        tagView4.setVisibility(View.GONE);
    }

}
