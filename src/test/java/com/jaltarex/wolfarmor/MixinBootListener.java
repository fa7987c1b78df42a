package com.jaltarex.wolfarmor;

import launcher.Launcher;

import org.junit.platform.launcher.*;

/**
 * Boots Mixin before any test class loads a Minecraft class, as the launcher does first thing
 */
public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Launcher.boot();
    }
}
