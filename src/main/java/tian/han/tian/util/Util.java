package tian.han.tian.util;

import java.util.Random;

public class Util {
    private static final Random random = new Random();

    /**
     * A random int in [min, max], both ends included.
     */
    public static int getRandomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
