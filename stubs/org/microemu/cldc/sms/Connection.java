/*
 * Stand-in for the phone's SMS (JSR-120) under MicroEmulator, which opens "sms://..." by loading
 * this class. "sms://<number>" sends: it records the number and text and prints them on standard
 * output; nothing answers, as no game server is here. "sms://:<port>" receives the texts queued
 * for that port, which only a test's own call to queue() puts there.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    /** Every message sent, as { number, text }, oldest first. */
    public static final Vector sent = new Vector();
    /** Port to the Vector of texts waiting there. */
    private static final Hashtable inboxes = new Hashtable();
    /** Port to the connection open on it. */
    private static final Hashtable listening = new Hashtable();

    private String number;
    private String port;
    private MessageListener listener;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        String address = name.substring(name.indexOf("//") + 2);
        if (address.startsWith(":")) {
            connection.port = address.substring(1);
            synchronized (inboxes) {
                listening.put(connection.port, connection);
            }
        } else {
            connection.number = address;
        }
        return connection;
    }

    /**
     * The type is ignored and a text message always comes back, whereas JSR-120 throws
     * IllegalArgumentException for an unknown type.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        if (number == null) {
            throw new IOException("no number to send to");
        }
        String text = ((TextMessage) message).getPayloadText();
        sent.addElement(new String[] { number, text });
        System.out.println("SMS to " + number + ": " + text);
    }

    /** Waits until a text is queued for this connection's port. */
    public Message receive() throws IOException {
        synchronized (inboxes) {
            Vector inbox = inbox(port);
            while (inbox.isEmpty()) {
                try {
                    inboxes.wait();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            Text message = new Text();
            message.setPayloadText((String) inbox.elementAt(0));
            inbox.removeElementAt(0);
            return message;
        }
    }

    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * Closing does nothing in this stub, whereas under JSR-120 a send or receive on a closed
     * connection throws IOException.
     */
    public void close() {
    }

    /** Queues an incoming text for the port and tells the listener of the connection open there. */
    public static void queue(String port, String text) {
        Connection connection;
        synchronized (inboxes) {
            inbox(port).addElement(text);
            inboxes.notifyAll();
            connection = (Connection) listening.get(port);
        }
        if (connection != null && connection.listener != null) {
            connection.listener.notifyIncomingMessage(connection);
        }
    }

    private static Vector inbox(String port) {
        Vector inbox = (Vector) inboxes.get(port);
        if (inbox == null) {
            inbox = new Vector();
            inboxes.put(port, inbox);
        }
        return inbox;
    }

    private static final class Text implements TextMessage {
        private String text;

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
