/*
 * Keeps one shared instance per numeric service type in a static SparseArray. App.onCreate calls
 * init, whose constructor creates and stores the presenter (1), proxy client (3), proxy factory
 * (4) and service factory (6). The typed static getters cast what is stored in their slot. Type 5
 * is filled only on the first getBaseApi call.
 */
package com.jallera.meldarix.commom;

import android.util.SparseArray;

import com.jallera.meldarix.presenter.BaseApi;
import com.jallera.meldarix.presenter.CronPresenter;
import com.jallera.meldarix.presenter.CronProxyFactory;
import com.jallera.meldarix.presenter.CronServiceFactory;
import com.jallera.meldarix.presenter.ProxyPresentClient;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.StdOut;

/**
 * 程序服务注册机 , 把需要使用的服务注册到这台机器上面
 * 服务类型: 1 presenter, 3 代理客户端, 4 代理工厂, 5 BaseApi, 6 服务工厂
 */
public class ServiceRegistry implements ServiceLookup {
    /**
     * 用于在数组中存储开启的服务
     */
    private static SparseArray<Object> services;
    static {
        // Static and shared by every ServiceRegistry object, so creating a second registry does
        // not replace any stored service.
        services = new SparseArray<Object>();
    }

    public  ServiceRegistry(){
        register(1, CronPresenter.class);  //注册presenter
        register(3, ProxyPresentClient.class);//注册代理
        register(4, CronProxyFactory.class);
        register(6,        CronServiceFactory.class);
    }
    public static void  init(){
         new ServiceRegistry();
    }

    /**
     * 注册服务到内存中
     *
     * @param type    服务类型
     * @param service 服务Class
     */
    @Override
    public void register(int type, Class service) {
        // The first registration of a type wins; later calls for the same type are ignored.
        if (services.get(type) != null) {
            return;
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor; if it fails, the
            // error is logged and the slot stays empty, so the matching getter returns null.
            Object inst = service.newInstance();
            StdOut.print ("object ==> "+inst);
            services.put(type, inst);
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
    }

    /**
     * 获取服务引用
     *
     * @param type 服务类型
     * @return 服务实例引用
     */
    @Override
    public Object get2(int type) {
        return services.get(type);

    }

    public static SparseArray<Object> getServices() {
        return services;
    }

    /**
     * Returns null until init has registered type 1, and throws ClassCastException if a different
     * class was stored under that type.
     */
    public static CronPresenter getPresenter() {
        CronPresenter uis = (CronPresenter) getServices().get(1);
        return uis;
    }

    public static ProxyPresentClient getProxyPresentClient() {
        ProxyPresentClient uis = (ProxyPresentClient) getServices().get(3);
        return uis;
    }

    public static CronProxyFactory getProxyFactory() {
        CronProxyFactory proxyFactory = (CronProxyFactory) getServices().get(4);
        return proxyFactory;
    }

    public static CronServiceFactory getServiceFactory() {
        CronServiceFactory serviceFactory = (CronServiceFactory)getServices().get(6);
        return serviceFactory;
    }


    /**
     * BaseApi comes from its own getInstance rather than newInstance, and is put in slot 5 on the
     * first call only.
     */
    public static BaseApi getBaseApi(){
        if(getServices().get(5) == null){
            services.put(5 , BaseApi.getInstance());
        }
        return (BaseApi)getServices().get(5);
    }
}
