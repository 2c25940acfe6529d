/*
 * Builds the same kind of proxy as CronProxyFactory, and setTarget must be called before
 * getProxyInstance. Calls to methods whose names don't start with "user" first initialise
 * SessionManager. TourismBodyBuilder arguments receive the presenter's token and language before
 * the call is forwarded to the target. Here buildBodyToken also receives the invoked Method and
 * prints the Retrofit Header, Path and Query values on its parameters.
 */
package com.jallera.meldarix.presenter;

import android.text.TextUtils;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.utils.StdOut;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Proxy;

import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CronServiceFactory {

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
                    buildBodyToken(method, args);
                    return method.invoke(target, args);
                });
    }

    //组合认证Token 到对象Body
    private void buildBodyToken(Method method, Object[] args) {
        if (args != null) {
            for (Object object : args) {
                if (object instanceof TourismBodyBuilder) {
                    TourismBodyBuilder body = (TourismBodyBuilder) object;
                    body.authorization = ServiceRegistry.getPresenter().getToken();
                    body.language = ServiceRegistry.getPresenter().getLang();
                    object = body;

                    // method is the interface method the proxy received, so these are the
                    // annotations declared on the interface's parameters. For a parameter marked
                    // @Query("id"), this prints "Query annotation value ==> id".
                    Parameter[] parameters = method.getParameters();

                    // All parameters are scanned, not only the builder's, and the scan repeats for
                    // each TourismBodyBuilder argument, so two builder arguments print every value
                    // twice. Annotations other than Header, Path and Query are skipped.
                    for (int i = 0; i < parameters.length; i++) {
                        Annotation[] annotations = parameters[i].getDeclaredAnnotations();
                        for (int j = 0; j < annotations.length; j++) {
                            Annotation annotation = annotations[j];
                            if (annotation instanceof Header) {
                                String headerVal = ((Header) annotation).value();
                                System.out.println("Header annotation value ==> " + headerVal);
                            } else if (annotation instanceof Path) {
                                String pathVal = ((Path) annotation).value();
                                System.out.println("Path annotation value ==> " + pathVal);
                            } else if (annotation instanceof Query) {
                                String queryVal = ((Query) annotation).value();
                                System.out.println("Query annotation value ==> " + queryVal);
                            }
                        }
                    }
                }
                // Runs for every argument, whether or not it is a builder.
                StdOut.printf("args ==> %s\n", object);
            }
        }
    }

}
