package com.selnevo.snwf.exception;

public class MailException extends Exception {
    
    private static final long serialVersionUID = 1L;

    public MailException() {
        super("Mail exception ERROR:MAIL");
    }
    
    public MailException(String ex) {
        super(ex);
    }
    
    public MailException(Throwable cause) {
        super(cause);
    }

}
