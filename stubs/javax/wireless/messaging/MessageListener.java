/*
 * Stand-in for JSR-120 (Wireless Messaging API), which no registry serves: only what the game calls.
 */
package javax.wireless.messaging;

public interface MessageListener {

    void notifyIncomingMessage(MessageConnection connection);
}
