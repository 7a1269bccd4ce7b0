// Stand-in for the Fast Android Networking error: a failed request or a non-2xx response.
package com.androidnetworking.error;

public class ANError extends Exception {

    private int errorCode;
    private String errorBody;

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
