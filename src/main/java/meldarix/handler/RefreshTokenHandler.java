/*
 * Chain handler typed on HandlerRequest for its input and HandlerCallBack for its result.
 */
package meldarix.handler;

public class RefreshTokenHandler extends BaseHandler<HandlerRequest, HandlerCallBack> {

    @Override
    public void handlerRequest(HandlerRequest request, HandlerCallBack handlerCallBack) {

    }
}
