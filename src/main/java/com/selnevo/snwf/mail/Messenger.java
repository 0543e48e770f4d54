/*
 * Turns a MailMessage into a UTF-8 plain-text MIME message bound to the given JavaMail session and
 * sends it at once, reporting any messaging failure as a MailException.
 */
package com.selnevo.snwf.mail;

import com.selnevo.snwf.exception.MailException;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

public class Messenger {

    public void sendTextMail(Session session,MailMessage messageData) throws MailException {
        MimeMessage message = null;
        
        try {
            // The session supplies the transport settings that Transport.send uses later.
            message = new MimeMessage(session);
            message.setFrom(messageData.getFrom());
            message.addRecipient(Message.RecipientType.TO,messageData.getTo());
            message.setHeader("Content-Type", "text/plain; charset=\"utf-8\"");
            // The subject and body are both encoded as UTF-8 to match the declared charset header.
            message.setSubject(messageData.getSubject(), "utf-8");
            message.setText(messageData.getContent(), "utf-8");
            Transport.send(message);
        } catch (MessagingException e) {
            throw new MailException("Unable to send email ERROR:MAIL");
        }
    }
    
}
