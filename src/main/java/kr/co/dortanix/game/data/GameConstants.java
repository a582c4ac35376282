/*
 * Activity request codes; RC_SIGN_IN tags the interactive sign-in intent.
 */
package kr.co.dortanix.game.data;

/**
 * GMS
 */

public class GameConstants {

    public static final int RC_SIGN_IN = 9001;

    public static final int RC_LEADER_BOARD_DATA = 5847;
}
