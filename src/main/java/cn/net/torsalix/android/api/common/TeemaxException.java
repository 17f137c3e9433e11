package cn.net.torsalix.android.api.common;

/**
 * This is a Exception class which allows embedded exceptions and status code.
 */

public class TeemaxException extends Exception
{

    /**
     * Keep this fixed so serialized instances stay readable after the class is edited.
     */
    private static final long serialVersionUID = -6821108702373842294L;

    /**
     * Constructors without a statusCode argument leave this at -1.
     */
    private int statusCode = -1;

    /**
     * Creates a new <code>TeemaxException</code> instance.
     */
    public TeemaxException()
    {
        super();
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param statusCode the status code or -1 if not known
     */
    public TeemaxException(int statusCode)
    {
        super();
        this.statusCode = statusCode;
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param cause the embedded exception
     */
    public TeemaxException(Exception cause)
    {
        // A bare null argument matches both the Exception and String overloads and fails to
        // compile, so cast it.
        super(cause);
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param message the detail message. The detail message is saved for later retrieval by the
     *            {@link #getMessage()} method.
     */
    public TeemaxException(String message)
    {
        super(message);
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param message the detail message. The detail message is saved for later retrieval by the
     *            {@link #getMessage()} method.
     * @param statusCode the status code or -1 if not known
     */
    public TeemaxException(String message, int statusCode)
    {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param message the detail message. The detail message is saved for later retrieval by the
     *            {@link #getMessage()} method.
     * @param cause the embedded exception
     */
    public TeemaxException(String message, Exception cause)
    {
        // When the cause is an Exception, this overload is chosen over the Throwable one. Both
        // pass message and cause to the superclass alike.
        super(message, cause);
    }

    /**
     * Creates a new <code>TeemaxException</code> instance.
     * @param message the detail message. The detail message is saved for later retrieval by the
     *            {@link #getMessage()} method.
     * @param cause the embedded exception
     * @param statusCode the status code or -1 if not known
     */
    public TeemaxException(String message, Exception cause, int statusCode)
    {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public TeemaxException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }

    /**
     * This overload accepts any Throwable, including Errors. The status code stays -1.
     */
    public TeemaxException(Throwable throwable)
    {
        super(throwable);
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * The status can be changed after construction, so it may differ from the constructor value.
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
}
