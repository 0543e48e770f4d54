/*
 * Base servlet that routes GET and POST alike into one listen method for subclasses. It also
 * supplies four ways of answering: write JSON, write HTML, forward inside the application, or
 * redirect the client. getRequestContext reduces the request's path info to an action string that
 * is never null or empty.
 */
package com.selnevo.snwf.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class DispatcherServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    
    @Override
    protected void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
        // GET and POST share this entry point, so a subclass that needs the HTTP method must read
        // it from the request.
        listen(request, response);
    }
    @Override
    protected void doPost(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
        listen(request, response);
    }
    
    protected abstract void listen(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException;
    
    protected void jsonResponse(HttpServletRequest request,HttpServletResponse response,String encodedString) throws IOException{
        PrintWriter printWriter = null;
        // Setting the header before getWriter lets the container apply the UTF-8 charset to the
        // writer it returns.
        response.setHeader("Content-Type","application/json; charset=utf-8");
        printWriter = response.getWriter();
        // The writer is neither flushed nor closed here, so the container commits the output when
        // the request completes.
        printWriter.write(encodedString);
    }
    
    protected void htmlResponse(HttpServletRequest request,HttpServletResponse response,String encodedString) throws IOException {
        PrintWriter printWriter = null;
        response.setHeader("Content-Type","text/html; charset=utf-8");
        printWriter = response.getWriter();
        printWriter.write(encodedString);
    }
    
    protected void httpResponse(HttpServletRequest request,HttpServletResponse response,String url) throws ServletException,IOException {
        RequestDispatcher dispatcher = null;
        // The container resolves url, relative to the current request when it has no leading
        // slash; forward requires that the response is not yet committed.
        dispatcher = request.getRequestDispatcher(url);
        dispatcher.forward(request, response);
    }
    protected void httpRedirect(HttpServletRequest request,HttpServletResponse response,String url) throws ServletException,IOException {
        // sendRedirect makes the client issue a new request to url, so request attributes set
        // during dispatch do not carry over.
        response.sendRedirect(url);
    }
    
    protected String getRequestContext(HttpServletRequest request){
        String context = "";
        context = request.getPathInfo();
        // Both null path info, as with an exact-path mapping, and empty path info map to the root
        // action /.
        if(context == null){
            return "/";
        }else if(context.equals("")){
            return "/";
        }else {
            return context;
        }
    }
}
