package appserver;

/** An error reply of the server replacement: its code and message reach the app's onError. */
public class ApiException extends RuntimeException {

    /** Code of a refused request (wrong password, too few beans, ...). */
    public static final int FAIL = 0;
    /** No token was sent. */
    public static final int NOT_LOGGED_IN = 2;
    /** The token is unknown or was replaced by a newer log-in. */
    public static final int TOKEN_INVALID = 5;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A refused request with code {@link #FAIL}. */
    public static ApiException fail(String message) {
        return new ApiException(FAIL, message);
    }
}
