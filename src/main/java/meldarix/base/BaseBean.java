/*
 * Carries a response's code and msg strings, both public and with getters.
 */
package meldarix.base;

public class BaseBean {
    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
