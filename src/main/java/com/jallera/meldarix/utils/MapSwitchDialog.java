/*
 * Offers a dialog, pinned to the bottom of the screen, that hands a route between two points to
 * one of three external map apps. The constructor keeps the endpoints and their names, and show()
 * inflates the layout and creates the dialog. initView() wires the option clicks and records which
 * map apps are installed, and onClick() routes each option to a launcher that builds a deep-link
 * intent. The launchers rely on the install flags set in initView(), so before show() has run
 * every flag is false and they only show the install toast.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.Gps;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** 地图切换页
 * 类名: MapSwitchDialog</br>
 * 包名： com.jallera.meldarix.utils</br>
 */

public class MapSwitchDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private ViewGroup rootView;

    private boolean hasBaiduMap;
    private Gps start;
    private Gps end;
    private boolean hasGoogleMap;
    private boolean hasGaode;
    private String startName;
    private String endName;
    private String TAG = MapSwitchDialog.class.getSimpleName();

    public MapSwitchDialog(final Context mContext, Gps start, Gps end,String startName,String endName) {
        // With a missing endpoint the constructor shows a toast and leaves mContext unset, so
        // show() later returns without building a dialog.
        if(start==null||end==null){
            ToastUtil.show(mContext.getString(R.string.location_info_cant_be_empty));
            return;
        }
        this.mContext = mContext;
        this.start=start;
        this.end = end;
        this.startName=startName;
        this.endName=endName;
    }

    public boolean isShowing() {
        if (dialog == null)
            return false;
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (mContext == null)
            return;
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_map_switch, null);
        initView(rootView);
        // The dialog is recreated on every show(), so the install checks in initView() also rerun
        // each time.
        dialog = new Dialog(mContext,R.style.mydialogbottom);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Pins the window to the bottom edge and sizes it to the full screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);
    }

    public void initView(View root) {
        TextView mapTv = (TextView) root.findViewById(R.id.tv_googlemap);
        TextView bdTv = (TextView) root.findViewById(R.id.tv_baidumap);
        TextView gdTv = (TextView) root.findViewById(R.id.tv_amap);
        TextView cancelTv = (TextView) root.findViewById(R.id.tv_cancle);
        LinearLayout lin = (LinearLayout) root.findViewById(R.id.lin);

        mapTv.setOnClickListener(this);
        gdTv.setOnClickListener(this);
        bdTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        //判断是否安装第三方地图app
        hasBaiduMap = CONTACT.isAvilible(mContext, "com.baidu.BaiduMap");
        hasGoogleMap= CONTACT.isAvilible(mContext, "com.google.android.apps.maps");
        hasGaode= CONTACT.isAvilible(mContext, "com.autonavi.minimap");

    }

    public void dismiss()
    {
        if(dialog!=null&&dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Unknown view ids fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_amap:
                startToGaode();
                break;
            case R.id.tv_googlemap:
                startToGoogleMap();
                break;
            case R.id.tv_baidumap:
                startToBaiDu();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }

    }

    public void startToGaode() {
        if (!hasGaode) {
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map), mContext.getString(R.string.gaode_map)));
            return;
        }
        try {
            //获取终点
            String gaodeLocation="amapuri://route/plan/?sid=BGVIS1&slat="+start.lat+"&slon="+start.lon+"&sname="+Uri.encode(startName)+"&did=BGVIS2&dlat="+end.lat+"&dlon="+end.lon+"&dname="+Uri.encode(endName)+"&dev=0&t=0";
            Intent intent = new Intent();
            intent.setData(Uri.parse(gaodeLocation));
            // The intent carries only a URI, so the system picks the app registered for that
            // scheme; if none answers, startActivity throws and the catch shows the same install
            // toast.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map), mContext.getString(R.string.gaode_map)));
        }

    }

    public void startToBaiDu() {

        if (!hasBaiduMap) {
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map), mContext.getString(R.string.baidu_map)));
            return;
        }
        try {
            Intent intent = new Intent();
            // Origin and destination are each passed as lat,lon, and the route mode asks for
            // public transit.
            String uri="baidumap://map/direction?&origin="+start.lat+","+start.lon+"&destination="+end.lat+","+end.lon+"&mode=transit";
            intent.setData(Uri.parse(uri));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map), mContext.getString(R.string.baidu_map)));
        }
    }

    public void startToGoogleMap()
    {
        if(!hasGoogleMap){
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map),mContext.getString(R.string.google_map)));
            return;
        }
        String language=SPUtils.getLang();
        // Any stored language other than en, including null, becomes zh, so the map gets one of
        // only two interface languages.
        if(!"en".equals(language)){
            language="zh";
        }
        try {
            String requests = "http://ditu.google.cn/maps?f=d&source=s_d&saddr="+start.lat+","+start.lon+"&daddr="+end.lat+","+end.lon+"&hl="+language;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requests));
            intent.addFlags(0);
            // The explicit class name sends the intent straight to that maps activity instead of a
            // chooser; if that activity is missing, the exception is caught and the install toast
            // appears.
            intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(String.format(mContext.getString(R.string.please_install_map), mContext.getString(R.string.google_map)));
        }
    }

}
