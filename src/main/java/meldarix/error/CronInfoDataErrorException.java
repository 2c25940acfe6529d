package meldarix.error;

/**
 * 描述：返回的数据类型错误异常
 */

public class CronInfoDataErrorException extends Throwable{

    /**
     * Extends Throwable directly, so catch (Exception) does not catch it, yet it is still checked.
     * The fixed serialVersionUID keeps serialized instances readable while the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 38767485399605L;
    /**
     * Constructs a {@code CronInfoDataErrorException} with {@code null} as its error detailed message.
     * The cause is not initialized, and may subsequently be initialized by a call to {@link #initCause}.
     */
    public CronInfoDataErrorException() {
    }
    /**
     * Constructs a {@code CronInfoDataErrorException} with the specified detail message.
     * The cause is not initialized, and may subsequently be initialized by a call to {@link #initCause}.
     *
     * @param detailMessage The detail message for this error. It is saved for later retrieval by the {@link
     *                      #getMessage()} method.
     */
    public CronInfoDataErrorException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * Constructs a {@code CronInfoDataErrorException} with the specified detail message and cause.
     *
     * @param detailMessage The detail message for this error. It is saved for later retrieval by the {@link
     *                      #getMessage()} method.
     * @param cause         The cause of this error. It is saved for later retrieval by the {@link #getCause()} method.
     */
    public CronInfoDataErrorException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
    /**
     * Constructs a new {@code CronInfoDataErrorException} with the current stack trace, the specified detail message and
     * the specified cause.
     *
     * @param cause The cause of this error. It is saved for later retrieval by the {@link #getCause()} method.
     */
    public CronInfoDataErrorException(Throwable cause) {
        // Throwable(cause) sets the message to cause.toString() when cause is non-null.
        super(cause);
    }
}
