package org.cocos2dx.cpp;

import com.solbebex.services.UtilActivity;

/**
 * The launcher activity: the game's shell, with the ads and Google Play sign-in of UtilActivity.
 */
public class AppActivity extends UtilActivity {
}
