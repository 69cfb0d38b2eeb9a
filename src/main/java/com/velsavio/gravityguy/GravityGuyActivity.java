package com.velsavio.gravityguy;

import android.app.Activity;

/**
 * Stands in for the game.
 */
public class GravityGuyActivity extends Activity
{
}
