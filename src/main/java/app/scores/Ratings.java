package app.scores;

/** Default value for the computed extra value. */
public final class Ratings {

    /**
     * Returns 0 without reading rec, so a null argument gives 0 and extraOne callers cannot
     * recurse.
     */
    public static int extraScore(Extras rec) {
        return 0;
    }

}
