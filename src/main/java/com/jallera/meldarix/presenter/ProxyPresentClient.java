/*
 * Builds proxies for the cron presenter and the base API's movie service: each method takes a
 * factory from ServiceRegistry, sets its target, then gets and casts the proxy.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.commom.ServiceRegistry;

public class ProxyPresentClient {
    public ICronPresenter getProxy(){
        CronProxyFactory proxyFactory = ServiceRegistry.getProxyFactory();
        proxyFactory.setTarget(ServiceRegistry.getPresenter());
        return (ICronPresenter) proxyFactory.getProxyInstance();
    }
    public AppService getAppServiceProxy(){
         CronServiceFactory proxyFactory = ServiceRegistry.getServiceFactory();
        proxyFactory.setTarget(ServiceRegistry.getBaseApi().movieService);
        return (AppService) proxyFactory.getProxyInstance();
    }

}
