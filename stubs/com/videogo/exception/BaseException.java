package com.videogo.exception;

/**
 * Stand-in for the EZVIZ camera-cloud SDK (service not rebuilt): a failed cloud call.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
