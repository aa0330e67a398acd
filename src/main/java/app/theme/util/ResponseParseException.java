package app.theme.util;

public class ResponseParseException extends Exception {

    public ResponseParseException(Throwable cause) {
        super(cause);
    }
}
