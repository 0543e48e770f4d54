/*
 * Holds the sender, single recipient, subject and body of one plain-text mail, which Messenger
 * reads when it builds the MIME message. Addresses are parsed as they are set, so a malformed
 * address fails at this point rather than at send time.
 */
package com.selnevo.snwf.mail;

import com.selnevo.snwf.exception.MailException;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class MailMessage {
    private InternetAddress from;
    private InternetAddress to;
    private String subject;
    private String content;
    
    public InternetAddress getFrom() {
        return from;
    }
    /**
     * InternetAddress parses the string as an address; if parsing fails, the earlier from value is
     * kept and a MailException with a fixed message is thrown.
     */
    public void setFrom(String from) throws MailException {
        try {
            this.from = new InternetAddress(from);
        } catch (AddressException e) {
            throw new MailException("Can't create 'from' address ERROR:MAIL");
        }
    }
    public InternetAddress getTo() {
        return to;
    }
    /**
     * Same parsing and failure rule as setFrom; only one recipient is held, so a later call
     * replaces it.
     */
    public void setTo(String to) throws MailException {
        try {
            this.to = new InternetAddress(to);
        } catch (AddressException e) {
            throw new MailException("Can't create 'to' address ERROR:MAIL");
        }
    }
    public String getSubject() {
        return subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
