package com.selnevo.snwf.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnevo.snwf.example.ExampleServlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Each response type of ContextServlet through real HTTP, with the example's servlet in Jetty
public class ContextServletTest {
    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port the
        // connector actually bound.
        server = new Server(new InetSocketAddress("localhost", 0));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(ExampleServlet.class, "/*");
        context.addServlet(ExampleServlet.class, "/home"); // an exact mapping: no path info
        server.setHandler(context);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        // Redirects are not followed, so the 302 response and its Location header stay visible to
        // the test.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private static String body(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole stream a single token, and an empty stream makes
            // hasNext false, so the method returns "".
            scanner.useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    @Test
    public void jsonAnswerIsUtf8() throws IOException {
        // The percent escapes are the UTF-8 bytes of the two non-ASCII characters in the expected
        // answer.
        HttpURLConnection connection = open("/hello?name=Zo%C3%AB%E2%9C%93");
        assertEquals("{\"hello\":\"Zo\u00eb\u2713\"}", body(connection));
        assertEquals("application/json;charset=utf-8", connection.getContentType());
    }

    @Test
    public void forwardReachesTheForwardedAction() throws IOException {
        assertEquals("{\"hello\":\"Ann\"}", body(open("/forward?name=Ann")));
    }

    @Test
    public void requestWithoutPathInfoReachesRootActionAsHtml() throws IOException {
        // With the exact /home mapping, the request has no path info, yet it still reaches the
        // root action's HTML page.
        HttpURLConnection connection = open("/home");
        assertTrue(body(connection).startsWith("<html><body><h1>snwf example</h1>"));
        assertEquals("text/html;charset=utf-8", connection.getContentType());
    }

    @Test
    public void redirectAnswers302WithLocation() throws IOException {
        HttpURLConnection connection = open("/redirect");
        assertEquals(302, connection.getResponseCode());
        assertEquals(base + "/", connection.getHeaderField("Location"));
    }

    @Test
    public void postIsDispatchedLikeGet() throws IOException {
        HttpURLConnection connection = open("/hello");
        // setDoOutput turns the request into a POST, and HttpURLConnection sends the body as form
        // data by default, so name=Bo arrives as a parameter.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("name=Bo".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("{\"hello\":\"Bo\"}", body(connection));
    }

    @Test
    public void unknownResponseTypeSendsNoBody() throws IOException {
        HttpURLConnection connection = open("/nothing");
        // Response type 0 still answers with status 200, but it writes no body.
        assertEquals(200, connection.getResponseCode());
        assertEquals("", body(connection));
    }
}
