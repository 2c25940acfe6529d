/*
 * Base for chain handlers; it stores the next handler in the chain, which is set through
 * setNextHandler.
 */
package meldarix.handler;

public abstract class BaseHandler<T, C> implements LinkHandler<T, C> {

    private BaseHandler nextHandler;

    public void setNextHandler(BaseHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

}
