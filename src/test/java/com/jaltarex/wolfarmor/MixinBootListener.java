package com.jaltarex.wolfarmor;

import launcher.Launcher;
import launcher.ModLoader;

import org.junit.platform.launcher.*;

// Boots Mixin before any test class loads a Minecraft class, then starts the mod with the other mods present, as the launcher does
public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launcher.boot();
            // quark and pet_cemetery are started too, so their wolves exist for the tests.
            ModLoader.start("quark", "pet_cemetery");
        } catch (Exception e) {
            // This method cannot throw checked exceptions; a failed boot ends the session instead
            // of letting tests run.
            throw new IllegalStateException(e);
        }
    }
}
