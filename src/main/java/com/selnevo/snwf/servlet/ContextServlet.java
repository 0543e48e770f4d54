/*
 * Ties the dispatch flow together for each GET or POST. listen takes the request's path info as
 * the action and hands it to the helper returned by the subclass's getDispatcher. It then sends
 * the helper's string back in the way that getResponseType names. dispatchAction runs before
 * getResponseType, so the type is read only after the action has been handled.
 */
package com.selnevo.snwf.servlet;

import com.selnevo.snwf.helper.DispatcherHelper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ContextServlet extends DispatcherServlet {
    private static final long serialVersionUID = 1L;
    
    protected abstract DispatcherHelper getDispatcher();
    
    protected void sendResponse(HttpServletRequest request,HttpServletResponse response,String data,int responseType) throws ServletException,IOException{
        switch(responseType) {
            case 1: // forward to the given path
                httpResponse(request, response, data);
                break;
            case 2: // write data as HTML
                htmlResponse(request, response, data);
                break;
            case 3: // redirect to the given URL
                httpRedirect(request, response, data);
                break;
            case 4: // write data as JSON
                jsonResponse(request, response, data);
                break;
            // Any other value sends nothing from here and leaves the response as the helper left
            // it.
            default:
                break;
        }
    }
    
    @Override
    protected void listen(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException {
        String action = "";
        String actionResponse = "";
        DispatcherHelper dispatcher = null;
        
        action = getRequestContext(request);
        dispatcher = getDispatcher();
        actionResponse = dispatcher.dispatchAction(request, response, action);
        sendResponse(request, response, actionResponse, dispatcher.getResponseType());
    }
}
