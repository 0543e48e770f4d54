/*
 * Checked exception for resource lookup failures; the no-argument form uses a fixed ERROR:RESOURCE
 * message, the others forward a message or cause.
 */
package com.selnevo.snwf.exception;

public class ResourceException extends Exception {

    private static final long serialVersionUID = 1L;
    
    public ResourceException() {
        super("Resource exception ERROR:RESOURCE");
    }
    
    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(Throwable cause){
        super(cause);
    }
    
}
