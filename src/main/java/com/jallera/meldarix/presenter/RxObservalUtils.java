package com.jallera.meldarix.presenter;

import rx.a.b.a_2;
import rx.e.c_2;
import rx.e_2;

public class RxObservalUtils {

	/**
	 * 通用方法去发送完事件后执行后续步骤
	 *
	 * @param eventObservable 事件发送的Observables
	 * @param <T>             要传递的对象的新型
	 */
	public static <T> e_2<T> observerSubscribe(e_2<T> eventObservable) {
		// Applies the cache thread pool first and the main-thread scheduler second. The caller
		// gets the rewired observable and must still subscribe to it.
		return eventObservable
						.d(c_2.a(AppService.CACHE_THREAD_POOL))
				.a(a_2.a()); //返回数据的线程为主线程

	}


}
