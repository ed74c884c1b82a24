package com.torvebex.americanfootballleague.sportsgame;

import com.doodlemobile.gamecenter.billing.DoodleStore;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Base of the game activity: the Unity player as content, and the store that the billing code creates.
 */
public class DoodleGame extends UnityPlayerActivity {
    protected DoodleStore store;
}
