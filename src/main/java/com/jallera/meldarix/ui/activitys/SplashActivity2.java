package com.jallera.meldarix.ui.activitys;

/**
 * The splash started again after a language change (LangActivity); it does the same work.
 */
public class SplashActivity2 extends SplashActivity {
}
