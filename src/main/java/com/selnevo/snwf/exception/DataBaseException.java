/*
 * Checked exception for database failures; the no-argument form carries a fixed ERROR:DB message,
 * the others pass a message or cause through.
 */
package com.selnevo.snwf.exception;

public class DataBaseException extends Exception{
    
    private static final long serialVersionUID = 1L;

    public DataBaseException(){
        super("DataBase exception ERROR:DB");
    }

    public DataBaseException(String message){
        super(message);
    }

    public DataBaseException(Throwable cause){
        super(cause);
    }
    
}
