/*
 * Base for every callback the game runs through perform when a button is pressed or a task
 * finishes.
 */
package com.zendator.smsgame.main;

public abstract class GameAction {

    public abstract void perform();
}
