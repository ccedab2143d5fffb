/*
 * Holds app-wide static values that are used without an instance: the title and message strings
 * for tic-tac-toe alerts, one SoundPool slot, and the int ids of four sounds.
 */
package com.zenvolio;

import android.media.SoundPool;

import java.io.InputStream;

public class PublicData
{

    //Tic-Tac-Toe alert constants
    public final static String ALERT_TICTACTOE_PLAYER_MOVES_FIRST = "YOUR FIRST";
    public final static String ALERT_TICTACTOE_OPPONENT_MOVES_FIRST = "OPPONENT MOVES FIRST";
    public final static String ALERT_TICTACTOE_PLAYER_TURN = "YOUR TURN";
    public final static String ALERT_TICTACTOE_OPPONENT_TURN = "OPPONENT IS THINKING...";
    /**
     * Both winner strings begin with a space so they read as a sentence after a name; for example,
     * "You" + " WON!" gives "You WON!".
     */
    public final static String ALERT_TICTACTOE_WINNER_TITLE = " WON!";
    public final static String ALERT_TICTACTOE_WINNER_MESSAGE = " won! Would you like to play again?";
    public final static String ALERT_TICTACTOE_TIE_TITLE = "IT'S A TIE!";
    public final static String ALERT_TICTACTOE_TIE_MESSAGE = "There are no available moves left. Would you like to play again?";
    public final static String ALERT_TICTACTOE_START_TITLE = "Tic-Tac-Toe";
    public final static String ALERT_TICTACTOE_START_MESSAGE = "Are you ready to play?";
    public final static String ALERT_TICTACTOE_START_HELP = "To play:\n\nSelect a box, then submit your move.\n\nIf you don't like your move, you can undo that move and select another box.\n\nA random player will be selected to go first after each game.";

    /**
     * Starts as null, and the sound ids below start at 0, until something assigns them.
     */
    public static SoundPool sound = null;

    // sounds
    public static int click = 0;
    public static int back_whiff = 0;
    public static int error_click = 0;
    public static int scratch = 0;

    public PublicData(InputStream inStream)
    {
    }
}
