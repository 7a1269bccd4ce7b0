// Stand-in for the Fast Android Networking error: a failed request or a non-2xx response.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(int errorCode) {
        super("HTTP " + errorCode);
    }
}
