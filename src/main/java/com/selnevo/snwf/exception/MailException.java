/*
 * Checked exception for mail failures; the no-argument form supplies a fixed ERROR:MAIL message,
 * the others forward a message or a cause.
 */
package com.selnevo.snwf.exception;

public class MailException extends Exception {
    
    private static final long serialVersionUID = 1L;

    public MailException() {
        super("Mail exception ERROR:MAIL");
    }
    
    public MailException(String message) {
        super(message);
    }
    
    public MailException(Throwable cause) {
        super(cause);
    }

}
