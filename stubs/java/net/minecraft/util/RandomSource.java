// Stands in for Minecraft's RandomSource
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
    int m_188503_(int bound);

    static RandomSource create() { return new Random()::nextInt; }
}
