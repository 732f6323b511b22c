/*
 * Implements the forty Attributes accessors for one record format as stateless reads. Thirty-eight
 * return a static field of StyleableIds chosen per accessor. valueKappa and valueOnyx pass the
 * record to Scores, whose two methods return 0 whatever they get. Values therefore depend only on
 * StyleableIds and Scores, never on the instance, and calls need no order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes (no extra values). */
public final class SimpleRecord implements Attributes {

    /**
     * Most fields here end in 0 (slotLowerS0, slotG0), while alpha, ruby and coral read slotY,
     * slotZ and slotX. Each accessor's pairing is fixed and unrelated to name order.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotY; }
    @Override public int valueBeta()    { return StyleableIds.slotLowerS0; }
    @Override public int valueGamma()   { return StyleableIds.slotLowerA0; }
    @Override public int valueDelta()   { return StyleableIds.slotG0; }
    @Override public int valueEpsilon() { return StyleableIds.slotLowerU0; }
    @Override public int valueEta()     { return StyleableIds.slotLowerM0; }
    /**
     * Kappa is the result of Scores.primaryScore, which is 0 because that method ignores the
     * record. If it comes to read attrs, it must leave valueKappa alone, or the call returns here
     * and recurses without end.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotLowerN0; }
    @Override public int valueMu()      { return StyleableIds.slotLowerF0; }
    @Override public int valuePi()      { return StyleableIds.slotLowerX0; }
    @Override public int valueRho()     { return StyleableIds.slotLowerO0; }
    @Override public int valueSigma()   { return StyleableIds.slotLowerR0; }
    @Override public int valueTau()     { return StyleableIds.slotLowerH0; }
    @Override public int valueUpsilon() { return StyleableIds.slotD0; }
    @Override public int valuePhi()     { return StyleableIds.slotH0; }
    @Override public int valueChi()     { return StyleableIds.slotLowerZ0; }
    @Override public int valuePsi()     { return StyleableIds.slotE0; }
    @Override public int valueOmega()   { return StyleableIds.slotA0; }
    @Override public int valueIota()    { return StyleableIds.slotC0; }
    @Override public int valueZeta()    { return StyleableIds.slotLowerD0; }
    @Override public int valueTheta()   { return StyleableIds.slotLowerE0; }
    @Override public int valueXi()      { return StyleableIds.slotB0; }
    @Override public int valueNu()      { return StyleableIds.slotLowerY0; }
    @Override public int valueOmicron() { return StyleableIds.slotLowerW0; }
    @Override public int valueRuby()    { return StyleableIds.slotZ; }
    @Override public int valueJade()    { return StyleableIds.slotLowerB0; }
    /**
     * Onyx takes the matching path through Scores.secondaryScore, returning 0, and is computed
     * separately from kappa.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotLowerQ0; }
    @Override public int valueAmber()   { return StyleableIds.slotLowerP0; }
    @Override public int valueCoral()   { return StyleableIds.slotX; }
    @Override public int valuePearl()   { return StyleableIds.slotLowerT0; }
    @Override public int valueSage()    { return StyleableIds.slotLowerV0; }
    @Override public int valueTopaz()   { return StyleableIds.slotLowerC0; }
    @Override public int valueGarnet()  { return StyleableIds.slotI0; }
    @Override public int valueIvory()   { return StyleableIds.slotF0; }
    @Override public int valueCobalt()  { return StyleableIds.slotLowerL0; }
    @Override public int valueIndigo()  { return StyleableIds.slotLowerK0; }
    @Override public int valueSilver()  { return StyleableIds.slotLowerG0; }
    @Override public int valueBronze()  { return StyleableIds.slotLowerI0; }
    @Override public int valueCopper()  { return StyleableIds.slotLowerJ0; }
}
