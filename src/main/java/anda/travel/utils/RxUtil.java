/*
 * Supplies a transformer that subscribes on the io scheduler and delivers on a main-thread
 * scheduler. That scheduler is built lazily from a Handler on the main looper.
 */
package anda.travel.utils;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 helpers: work on the io scheduler, results on the main thread.
 */
public class RxUtil {
    private static Scheduler mainThread;

    /**
     * Synchronized so that concurrent first calls create only one scheduler; later calls reuse it.
     */
    private static synchronized Scheduler mainThread() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Each scheduled action is posted to the main looper's message queue.
            mainThread = Schedulers.from(handler::post);
        }
        return mainThread;
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(mainThread());
    }
}
