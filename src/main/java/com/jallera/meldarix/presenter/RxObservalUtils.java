/*
 * Wraps an Observable so its work runs on AppService's cached thread pool and its results arrive
 * on the Android main thread.
 */
package com.jallera.meldarix.presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

public class RxObservalUtils {

	/**
	 * 通用方法去发送完事件后执行后续步骤
	 *
	 * @param eventObservable 事件发送的Observables
	 * @param <T>             要传递的对象的新型
	 */
	public static <T> Observable<T> observerSubscribe(Observable<T> eventObservable) {
		return eventObservable
						.subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
				.observeOn(AndroidSchedulers.mainThread()); //返回数据的线程为主线程

	}


}
