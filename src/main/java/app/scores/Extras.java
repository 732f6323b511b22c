package app.scores;

/** Ten further int accessors for some record formats. */
public interface Extras {
    /**
     * ProfileRecord and ExtendedRecord compute this through Ratings; MetricRecord reads it from a
     * slot.
     */
    int extraOne();
    int extraTwo();
    int extraThree();
    int extraFour();
    int extraFive();
    int extraSix();
    int extraSeven();
    int extraEight();
    int extraNine();
    int extraTen();
}
