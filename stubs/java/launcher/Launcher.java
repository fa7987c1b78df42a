// The start: boots Mixin before any Minecraft class loads, then loads the mod and prints what it registered
package launcher;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;
import net.bytebuddy.agent.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public class Launcher {
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        boot();
        ModLoader.start(args);
        ModLoader.print();
    }

    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        Instrumentation instrumentation = ByteBuddyAgent.install();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration("wolfarmor.mixins.json");
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ reach Mixin here; in the game, ModLauncher
                // hands Mixin every class that mixins target.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }
}
