/*
 * Builds a sized message box with up to three buttons: label 0 goes on the left, 1 on the right
 * and 2 in the centre, each paired with the action at the same index. The actions array needs as
 * many entries as the labels used.
 */
package unnamed;

import com.zendator.smsgame.main.GameAction;

public final class OptionDialog extends MessageBox {
    public OptionDialog(String title, String message, String[] buttonLabels, GameAction[] actions, int mode) {
        super(title, message, 1);
        if (buttonLabels != null && buttonLabels.length > 0) {
            this.leftButton = new DialogButton(buttonLabels[0], actions[0]);
        }
        if (buttonLabels != null && buttonLabels.length > 1) {
            this.rightButton = new DialogButton(buttonLabels[1], actions[1]);
        }
        if (buttonLabels != null && buttonLabels.length > 2) {
            this.centerButton = new DialogButton(buttonLabels[2], actions[2]);
        }
    }
}
