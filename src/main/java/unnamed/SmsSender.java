/*
 * Builds and sends the game's outgoing SMS commands and parses incoming replies. The two send
 * methods first show a notice, then pass a space-separated command of tagged fields to
 * SmsListener2.send along with a handler; the fields include v, a, p (player id) and e (current
 * time in milliseconds). parseIncomingSms splits a received text into quoted or space-separated
 * fields and keeps only messages whose first field is gameCode. When no round is running, it
 * offers a challenge dialog built from the a, c and l fields.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;
import com.zendator.smsgame.main.GameMIDlet;

import java.util.Vector;

public final class SmsSender implements SmsListener {

    private static SmsSender instance = null;
    private static final String gameCode = "LEOCOTOLA";
    private static final String shortCode = "8631";
    private static final int gameId = 2;
    /**
     * Set by the MIDlet's constructor from the Distributor-Name property, and placed after "p" in
     * every outgoing command.
     */
    public static String playerId = null;

    private SmsSender() {
        instance = this;
    }

    public static SmsSender getInstance() {
        if (instance == null) {
            instance = new SmsSender();
        }

        return instance;
    }

    public static void sendStartMessage() {
        GameCanvas.showNotice("Chú ý", "Đang gửi tin nhắn SMS");


        String params;

        // With playerId "x", this gives gameCode followed by " v2 a4 dOLA px e" and the
        // millisecond clock; result commands carry a5 and a c field instead.
        params = gameCode + " v" + String.valueOf(gameId) + " a4" + " d" + "OLA" + " p" + playerId + " e" + String.valueOf(System.currentTimeMillis());
        SmsListener2.send(params, shortCode, new StartSmsHandler());
    }

    public static void sendResultMessage(String code, GameAction action) {

        try {
            // A null or empty code calls notifyDestroyed. Any Throwable from that call, such as
            // one from a null MIDlet instance, is swallowed, and execution continues.
            if (code == null || code.length() == 0) {
                GameMIDlet.getInstance().notifyDestroyed();
            }
        } catch (Throwable throwable) {
        }

        GameCanvas.showNotice("Chú ý", "Đang gửi tin nhắn SMS");

        String params;
        params = gameCode + " v" + String.valueOf(gameId) + " a5" + " c" + code + " p" + playerId + " e" + String.valueOf(System.currentTimeMillis());
        SmsListener2.send(params, "8031", new ResultSmsHandler(action));
    }

    /**
     * A null cmd throws on line.length(), before the try block is reached.
     */
    public final void parseIncomingSms(String cmd) {
        String line = cmd;
        int type = -1;
        String begin = "\"";
        String end = "\"";
        String separator = " ";
        boolean inQuote = false;
        int tokenBegin = 0;
        Vector holder = new Vector();

        // split on spaces, keeping quoted parts together
        int i = 0;
        // A quote outside quoted text ends the current token and opens a quoted one, and the next
        // quote closes it. For example, gameCode a50 "lwin big" yields gameCode, a50, an empty
        // token, and lwin big.
        while (i < line.length() - separator.length() + 1) {
            if (!separator.equals(line.substring(i, i + separator.length())) || inQuote) {
                if (end != null && begin != null) {
                    if (end.equals(line.substring(i, i + end.length())) && !inQuote) {
                        holder.addElement(line.substring(tokenBegin, i));
                        i += end.length() - 1;
                        tokenBegin = i + 1;
                        inQuote = true;
                    } else if (begin.equals(line.substring(i, i + begin.length())) && inQuote) {
                        holder.addElement(line.substring(tokenBegin, i));
                        i += begin.length() - 1;
                        tokenBegin = i + 1;
                        inQuote = false;
                    }
                }
            } else {
                holder.addElement(line.substring(tokenBegin, i));
                i += separator.length() - 1;
                tokenBegin = i + 1;
            }
            ++i;
        }

        // Adds the text after the last separator; an empty cmd adds nothing, which leaves fields
        // null.
        if (tokenBegin < line.length()) {
            holder.addElement(line.substring(tokenBegin));
        }

        String[] fields;
        if (holder.size() > 0) {
            fields = new String[holder.size()];

            for (int i2 = 0; i2 < holder.size(); ++i2) {
                fields[i2] = (String) holder.elementAt(i2);
            }
        } else {
            fields = null;
        }

        // Messages that are empty, or whose first field is not gameCode, are dropped silently.
        if (fields == null || !fields[0].equals(gameCode)) {
            return;
        } else {
            try {
                int point = 0;
                String link = null;
                String content = null;
                for (int i2 = 1; i2 < fields.length; ++i2) {
                    // Empty tokens, which come from doubled spaces or a space before a quote, are
                    // skipped. The first character is the tag and the rest is the value, which is
                    // null for a one-character field.
                    if (fields[i2].length() != 0) {
                        type = fields[i2].charAt(0);
                        String data = null;
                        if (fields[i2].length() > 1) {
                            data = fields[i2].substring(1);
                        }

                        // Tag 'a' (97) gives the integer point value, 'c' (99) the content and 'l'
                        // (108) the link. Other tags are ignored, and a repeated tag keeps its
                        // last value. A bare 'a' or a non-numeric value throws into the catch
                        // below.
                        switch (type) {
                            case 97:
                                point = Integer.parseInt(data);
                                break;
                            case 99:
                                content = data;
                                break;
                            case 108:
                                link = data;
                        }
                        type = -1;
                    }
                }

                // While a round is running, the parsed reply is not shown. Otherwise the
                // network-error timer is cancelled and any open dialog is replaced by the
                // challenge offer, whose start button receives point, link and content.
                if (!GameCanvas.playing) {
                    GameCanvas.messageTimer = 0;
                    GameCanvas.closeDialog();
                    GameCanvas.showDialog("Chú ý", new StringBuffer("Nếu chiến thắng trong lượt chơi này, phần thưởng của bạn sẽ là: ").append(link).toString(), "Bắt đầu", new StartChallengeAction(this, point, link, content), 1);
                }
                return;
            } catch (Exception e) {
                // Any exception while handling fields reports a syntax error in a dialog wired to
                // ExitAction2.
                e.printStackTrace();
                GameCanvas.closeDialog();
                GameCanvas.showDialog("Có lỗi", "Tin sai cú pháp", "Đồng ý", new ExitAction2(this), 1);
                return;
            }
        }
    }
}
