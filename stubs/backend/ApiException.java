package backend;

/**
 * A refused call of the stand-in backend: answered with this {@code return_code} (non-zero) and
 * the message as {@code return_msg}.
 */
public class ApiException extends RuntimeException {

    final int code;

    public ApiException(String message) {
        this(1, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
