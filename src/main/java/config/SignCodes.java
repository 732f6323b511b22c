/*
 * Maps mode 0 to 0 and mode 1 to 1; every other mode, including negatives and large values, gives
 * -1.
 */
package config;

public class SignCodes {
    public static int signOf(int mode) {
        switch (mode) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }
}
