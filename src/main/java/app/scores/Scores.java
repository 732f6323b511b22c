package app.scores;

/** Default values for the computed attributes. */
public final class Scores {

    /**
     * Returns 0 without reading attrs, so a null argument also gives 0.
     */
    public static int primaryScore(Attributes attrs) {
        return 0;
    }

    /**
     * Returns 0 without reading attrs; a call to valueOnyx here would recurse.
     */
    public static int secondaryScore(Attributes attrs) {
        return 0;
    }

}
