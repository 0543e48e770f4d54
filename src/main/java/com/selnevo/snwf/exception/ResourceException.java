package com.selnevo.snwf.exception;

public class ResourceException extends Exception {

    private static final long serialVersionUID = 1L;
    
    public ResourceException() {
        super("Resource exception ERROR:RESOURCE");
    }
    
    public ResourceException(String ex) {
        super(ex);
    }

    public ResourceException(Throwable cause){
        super(cause);
    }
    
}
