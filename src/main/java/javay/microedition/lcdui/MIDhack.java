package javay.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public abstract class MIDhack extends MIDlet {
}
