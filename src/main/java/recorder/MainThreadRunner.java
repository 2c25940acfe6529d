/*
 * Hands a Runnable to the UI thread; recorders use it to deliver their callbacks there.
 */
package recorder;

interface MainThreadRunner {
    void post(Runnable r);
}
