/*
 * Wraps an object in a JDK dynamic proxy that runs shared steps before each call, and setTarget
 * must be called before getProxyInstance. The proxy implements only the interfaces the target's
 * own class declares. Each invocation initialises SessionManager unless the method name starts
 * with "user". It then fills authorization and language into any TourismBodyBuilder argument and
 * forwards the call to the target.
 */
package com.jallera.meldarix.presenter;

import android.text.TextUtils;

import com.logger.core.Logger;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.commom.SessionManager;

import java.lang.reflect.Proxy;

/**
 * APP 请求 统一切面 Proxy
 */
public class CronProxyFactory {

    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object getProxyInstance() {
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                (proxy, method, args) -> {
                    if (!TextUtils.isEmpty(method.getName()) && !method.getName().startsWith("user")) {
                        SessionManager.getInstance().init(App.appContext);
                    }
                    buildBodyToken(args);
                    return method.invoke(target, args);
                });
    }

    //组合认证Token 到对象Body
    private void buildBodyToken(Object[] args) {
        if (args != null) {
            for (Object object : args) {
                if (object instanceof TourismBodyBuilder) {
                    TourismBodyBuilder body = (TourismBodyBuilder) object;
                    // Both values are read from the ServiceRegistry presenter at call time, so
                    // each call carries the current token and language.
                    body.authorization = ServiceRegistry.getPresenter().getToken();
                    body.language = ServiceRegistry.getPresenter().getLang();
                    object = body;
                }
                Logger.b("args = %s", object);
            }
        }
    }


}
