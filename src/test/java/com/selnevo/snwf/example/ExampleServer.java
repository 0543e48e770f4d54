/*
 * Binds a mail session and an H2 data source into Jetty's JNDI, then serves ExampleServlet and
 * blocks until the server stops.
 */
package com.selnevo.snwf.example;

import java.util.Properties;

import javax.mail.Session;

import org.eclipse.jetty.plus.jndi.Resource;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.h2.jdbcx.JdbcDataSource;

// Starts the example web app: ExampleServlet at /* in Jetty, with mail/Session and jdbc/Example bound in JNDI
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        // The SMTP host and port come from system properties and default to localhost and 3025.
        properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "localhost"));
        properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "3025"));
        new Resource("mail/Session", Session.getInstance(properties));
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive for as long as the JVM runs,
        // even when no connection is open.
        dataSource.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        new Resource("jdbc/Example", dataSource);
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        // The port is read from the system property port and defaults to 8080.
        connector.setPort(Integer.getInteger("port", 8080));
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(ExampleServlet.class, "/*");
        server.setHandler(context);
        server.start();
        // getLocalPort reports the port actually bound once start has returned.
        System.out.println("snwf example at http://localhost:" + connector.getLocalPort() + "/");
        server.join();
    }
}
