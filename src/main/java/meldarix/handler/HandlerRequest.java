/*
 * Request type passed through the handler chain; it has no fields.
 */
package meldarix.handler;

public class HandlerRequest {
}
