/*
 * Maps each request action to a response string and records in responseType which integer code, 0
 * to 4, the caller should use to deliver it. Every branch of dispatchAction sets the field, so
 * getResponseType only means something after dispatchAction has run for the same request on the
 * same instance. ContextServletTest shows what the codes do: 1 forwards, 2 sends HTML, 3
 * redirects, 4 sends JSON and 0 sends an empty body. The /mail and /database actions reach
 * container resources through ResourceManager and return errors as JSON instead of throwing.
 */
package com.selnevo.snwf.example;

import com.selnevo.snwf.exception.MailException;
import com.selnevo.snwf.exception.ResourceException;
import com.selnevo.snwf.helper.DispatcherHelper;
import com.selnevo.snwf.mail.MailMessage;
import com.selnevo.snwf.mail.Messenger;
import com.selnevo.snwf.resource.ResourceManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExampleHelper implements DispatcherHelper {
    private int responseType;

    @Override
    public String dispatchAction(HttpServletRequest request, HttpServletResponse response, String action) {
        switch (action) {
            case "/":
                responseType = 2;
                return "<html><body><h1>snwf example</h1>"
                        + "<p>/hello?name=N, /forward, /redirect, /mail, /database</p></body></html>";
            case "/hello":
                responseType = 4;
                // With no name parameter, getParameter gives null, which string concatenation
                // writes as the text null.
                return "{\"hello\":\"" + request.getParameter("name") + "\"}";
            case "/forward":
                responseType = 1;
                // The forward keeps the query string, so /forward?name=Ann answers
                // {"hello":"Ann"}.
                return "/hello";
            case "/redirect":
                responseType = 3;
                return "/";
            case "/mail":
                responseType = 4;
                return sendMail(request);
            case "/database":
                responseType = 4;
                return readDatabase();
            default:
                responseType = 0;
                return "";
        }
    }

    @Override
    public int getResponseType() {
        return responseType;
    }

    private String sendMail(HttpServletRequest request) {
        try {
            MailMessage message = new MailMessage();
            message.setFrom(request.getParameter("from"));
            message.setTo(request.getParameter("to"));
            message.setSubject(request.getParameter("subject"));
            message.setContent(request.getParameter("content"));
            new Messenger().sendTextMail(ResourceManager.getInstance().getMailSession("mail/Session"), message);
            return "{\"sent\":true}";
        } catch (MailException | ResourceException e) {
            // The setters on MailMessage can fail too, as MessengerTest shows for an empty sender.
            return "{\"error\":\"" + e.getMessage() + "\"}";
        }
    }

    private String readDatabase() {
        // The connection is closed by try-with-resources only after the product name has been read
        // into the returned string.
        try (Connection connection = ResourceManager.getInstance().getDataSource("jdbc/Example").getConnection()) {
            return "{\"database\":\"" + connection.getMetaData().getDatabaseProductName() + "\"}";
        } catch (ResourceException | SQLException e) {
            return "{\"error\":\"" + e.getMessage() + "\"}";
        }
    }
}
