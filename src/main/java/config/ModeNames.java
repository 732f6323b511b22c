/*
 * Maps a mode code to a name: 1 gives "driving", and any other code, negatives included, gives
 * "n".
 */
package config;

public class ModeNames {
    public static String modeName(int mode) {
        switch (mode) {
            case 1:
                return "driving";
            default:
                return "n";
        }
    }
}
