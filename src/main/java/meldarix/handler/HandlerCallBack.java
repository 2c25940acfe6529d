/*
 * Reports a handler's outcome, with one method for success and one for failure.
 */
package meldarix.handler;

public interface HandlerCallBack {
    void handlerSuccess();
    void handlerFail();
}
