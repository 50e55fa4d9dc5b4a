/*
 * Unchecked exception that carries a numeric status code with its message; the cause-wrapping
 * constructor leaves the code at its default of zero.
 */
package com.evlevio.pim.proto.exception;

public class StepException extends RuntimeException {

    private int code;

    public StepException(int code) {
        super("server return code " + code);
        this.code = code;
    }

    public StepException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public StepException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public int getCode() {
        return code;
    }
}
