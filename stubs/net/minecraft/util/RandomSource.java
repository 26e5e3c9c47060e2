// Stand-in for the host: a seeded random source.
package net.minecraft.util;

import java.util.Random;

/**
 * A seeded source here wraps java.util.Random, unlike Minecraft, whose create returns a random
 * source class of its own.
 */
public interface RandomSource {
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    void setSeed(long seed);

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public void setSeed(long s) { random.setSeed(s); }
        };
    }
}
