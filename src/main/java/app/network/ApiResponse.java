package app.network;

/**
 * The status and message every reply of the app's servers carries; status 0 means success.
 */
public class ApiResponse {
    private int status;
    private String message;

    /**
     * 0 is success; any other value is a failure.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
