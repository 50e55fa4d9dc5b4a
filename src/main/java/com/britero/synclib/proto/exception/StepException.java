/*
 * Unchecked exception that carries an integer server return code. The message-and-cause
 * constructor leaves getCode at zero.
 */
package com.britero.synclib.proto.exception;

public class StepException extends RuntimeException {

    private int code;
    
    public StepException(int code) {
        super("server return code " + code);
        this.code = code;
    }
    
    public StepException(int code, String message) {
        super(message);
        this.code = code;
    }
    
    public StepException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public int getCode() {
        return code;
    }
    
}
