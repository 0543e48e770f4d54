/*
 * Builds MailMessage objects and sends them through Messenger to a GreenMail SMTP server that runs
 * for the duration of each test. The tests check that the message arrives with its addresses and
 * non-ASCII text intact, that malformed addresses are rejected when set, and that a port with no
 * listener ends in a MailException.
 */
package com.selnevo.snwf.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.selnevo.snwf.exception.MailException;

import java.net.ServerSocket;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

// MailMessage and Messenger.sendTextMail against an in-process GreenMail SMTP server
public class MessengerTest {
    // a default mail charset other than UTF-8, set before javax.mail first reads it
    static {
        // The euro sign is not in ISO-8859-1, so the subject and body assertions in
        // sentMailArrives pass only if sendTextMail encodes the text in a charset that can hold
        // it.
        System.setProperty("mail.mime.charset", "ISO-8859-1");
    }

    /**
     * The rule starts a fresh server for each test on a dynamic port, so the session must be given
     * the port read back from the rule.
     */
    @Rule
    public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP.dynamicPort());

    private static Session session(int port) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", "localhost");
        properties.put("mail.smtp.port", String.valueOf(port));
        return Session.getInstance(properties);
    }

    private static MailMessage message() throws MailException {
        MailMessage message = new MailMessage();
        message.setFrom("ann@localhost");
        message.setTo("bob@localhost");
        message.setSubject("Grüße €");
        message.setContent("Grüße € Bob");
        return message;
    }

    @Test
    public void sentMailArrives() throws Exception {
        new Messenger().sendTextMail(session(greenMail.getSmtp().getPort()), message());
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("ann@localhost", received[0].getFrom()[0].toString());
        assertEquals("bob@localhost", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("Grüße €", received[0].getSubject());
        assertEquals("Grüße € Bob", received[0].getContent());
    }

    @Test
    public void badAddressIsMailException() {
        MailMessage message = new MailMessage();
        // Both an empty address and a doubled @ are rejected by the setter itself, before anything
        // is sent.
        assertThrows(MailException.class, () -> message.setFrom(""));
        assertThrows(MailException.class, () -> message.setTo("bob@@localhost"));
    }

    @Test
    public void unreachableServerIsMailException() throws Exception {
        int port;
        // Port 0 takes a free port, and closing the socket at once leaves nothing listening there,
        // so the send is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        MailMessage message = message();
        assertThrows(MailException.class, () -> new Messenger().sendTextMail(session(port), message));
    }
}
