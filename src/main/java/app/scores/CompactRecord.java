/*
 * Answers every Attributes accessor for one record format without holding any state. Thirty-eight
 * accessors return a static field of StyleableIds picked per accessor, while valueKappa and
 * valueOnyx pass the record to Scores. Because nothing is stored, all CompactRecord instances
 * return the same values, and the accessors may be called in any order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes and no extra values. */
public final class CompactRecord implements Attributes {

    /**
     * Each accessor is tied to one named field, and the pairing follows no name order: alpha reads
     * slotLowerM4, beta reads slotG4 and gamma reads slotLowerO4. Changing a field name here
     * changes what callers get for that accessor.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotLowerM4; }
    @Override public int valueBeta()    { return StyleableIds.slotG4; }
    @Override public int valueGamma()   { return StyleableIds.slotLowerO4; }
    @Override public int valueDelta()   { return StyleableIds.slotU4; }
    @Override public int valueEpsilon() { return StyleableIds.slotI4; }
    @Override public int valueEta()     { return StyleableIds.slotA4; }
    /**
     * Scores.primaryScore returns 0 whatever it receives, so kappa is 0 here rather than a slot
     * field. If primaryScore is ever made to read attrs, it must not call valueKappa, or the two
     * calls recurse until a StackOverflowError.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotB4; }
    @Override public int valueMu()      { return StyleableIds.slotLowerT4; }
    @Override public int valuePi()      { return StyleableIds.slotL4; }
    @Override public int valueRho()     { return StyleableIds.slotC4; }
    @Override public int valueSigma()   { return StyleableIds.slotF4; }
    @Override public int valueTau()     { return StyleableIds.slotLowerV4; }
    @Override public int valueUpsilon() { return StyleableIds.slotR4; }
    @Override public int valuePhi()     { return StyleableIds.slotV4; }
    @Override public int valueChi()     { return StyleableIds.slotN4; }
    @Override public int valuePsi()     { return StyleableIds.slotS4; }
    @Override public int valueOmega()   { return StyleableIds.slotO4; }
    @Override public int valueIota()    { return StyleableIds.slotQ4; }
    @Override public int valueZeta()    { return StyleableIds.slotLowerR4; }
    @Override public int valueTheta()   { return StyleableIds.slotLowerS4; }
    @Override public int valueXi()      { return StyleableIds.slotP4; }
    @Override public int valueNu()      { return StyleableIds.slotM4; }
    @Override public int valueOmicron() { return StyleableIds.slotK4; }
    @Override public int valueRuby()    { return StyleableIds.slotLowerN4; }
    @Override public int valueJade()    { return StyleableIds.slotLowerP4; }
    /**
     * Onyx follows the same path through Scores.secondaryScore and is likewise 0. secondaryScore
     * must not call valueOnyx back on the record it is given.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotE4; }
    @Override public int valueAmber()   { return StyleableIds.slotD4; }
    @Override public int valueCoral()   { return StyleableIds.slotLowerL4; }
    @Override public int valuePearl()   { return StyleableIds.slotH4; }
    @Override public int valueSage()    { return StyleableIds.slotJ4; }
    @Override public int valueTopaz()   { return StyleableIds.slotLowerQ4; }
    @Override public int valueGarnet()  { return StyleableIds.slotW4; }
    @Override public int valueIvory()   { return StyleableIds.slotT4; }
    @Override public int valueCobalt()  { return StyleableIds.slotLowerZ4; }
    @Override public int valueIndigo()  { return StyleableIds.slotLowerY4; }
    @Override public int valueSilver()  { return StyleableIds.slotLowerU4; }
    @Override public int valueBronze()  { return StyleableIds.slotLowerW4; }
    @Override public int valueCopper()  { return StyleableIds.slotLowerX4; }
}
