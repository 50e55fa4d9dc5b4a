/*
 * Unchecked exception carrying an int code; the code-only constructor builds its message from the
 * code, while the message-and-cause constructor leaves code at 0.
 */
package com.evlevio.pim.foundation.lang.exception;

public class StepException extends RuntimeException {

    private int code;
    
    public StepException(int code)
    {
        super("server return code " + code);
        this.code = code;
    }
    
    public StepException(int code,String message)
    {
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
