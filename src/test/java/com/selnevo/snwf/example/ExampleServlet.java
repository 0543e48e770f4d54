/*
 * Plugs ExampleHelper into ContextServlet by returning a new helper on each call to getDispatcher.
 */
package com.selnevo.snwf.example;

import com.selnevo.snwf.helper.DispatcherHelper;
import com.selnevo.snwf.servlet.ContextServlet;

public class ExampleServlet extends ContextServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected DispatcherHelper getDispatcher() {
        return new ExampleHelper();
    }
}
