/*
 * Contract for the object a ContextServlet asks to handle an action path and to say how the
 * returned string is sent.
 */
package com.selnevo.snwf.helper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface DispatcherHelper {
    public abstract String dispatchAction(HttpServletRequest request, HttpServletResponse response, String action);
    public abstract int getResponseType();
}
