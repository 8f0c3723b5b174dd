/*
 * Callback that IncomingSmsTask hands the text of each received text message to.
 */
package unnamed;

public interface SmsListener {

    void parseIncomingSms(String text);
}
