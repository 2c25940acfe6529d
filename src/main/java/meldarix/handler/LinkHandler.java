/*
 * One step of a handler chain, taking a request of type T and a callback of type C.
 */
package meldarix.handler;

public interface LinkHandler<T, C> {
    void handlerRequest(T t, C c);
}
