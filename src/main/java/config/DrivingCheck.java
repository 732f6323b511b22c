/*
 * Reports whether a mode code means driving, which is true only for 1.
 */
package config;

public class DrivingCheck {

    public static boolean isDriving(int mode) {

        return mode == 1;
    }
}
