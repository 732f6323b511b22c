/*
 * Answers fifty int accessors for one record format, the forty of Attributes and the ten of
 * Extras, with no stored state. Forty-seven return a static field of StyleableIds; valueKappa and
 * valueOnyx pass the record to Scores, and extraOne passes it to Ratings. Those helpers return 0
 * whatever they receive, so these three values are 0 regardless of StyleableIds. Instances are
 * interchangeable, and calls need no order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes and 10 extra values.
 *  Kappa, onyx and the first extra value are computed. */
public final class ExtendedRecord implements Attributes, Extras {

    /**
     * The slot pairing is particular to this format: alpha reads slotLowerQ3 here but slotLowerM4
     * in CompactRecord. The same accessor name therefore reads different fields per format, so
     * code must ask the right record type.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotLowerQ3; }
    @Override public int valueBeta()    { return StyleableIds.slotK3; }
    @Override public int valueGamma()   { return StyleableIds.slotLowerS3; }
    @Override public int valueDelta()   { return StyleableIds.slotLowerH4; }
    @Override public int valueEpsilon() { return StyleableIds.slotM3; }
    @Override public int valueEta()     { return StyleableIds.slotE3; }
    /**
     * Kappa comes from Scores.primaryScore, which ignores the record and returns 0. A primaryScore
     * changed to read attrs must avoid valueKappa, or the two calls recurse without end.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotF3; }
    @Override public int valueMu()      { return StyleableIds.slotLowerX3; }
    @Override public int valuePi()      { return StyleableIds.slotP3; }
    @Override public int valueRho()     { return StyleableIds.slotG3; }
    @Override public int valueSigma()   { return StyleableIds.slotJ3; }
    @Override public int valueTau()     { return StyleableIds.slotLowerZ3; }
    @Override public int valueUpsilon() { return StyleableIds.slotLowerE4; }
    @Override public int valuePhi()     { return StyleableIds.slotLowerI4; }
    @Override public int valueChi()     { return StyleableIds.slotR3; }
    @Override public int valuePsi()     { return StyleableIds.slotLowerF4; }
    @Override public int valueOmega()   { return StyleableIds.slotS3; }
    @Override public int valueIota()    { return StyleableIds.slotU3; }
    @Override public int valueZeta()    { return StyleableIds.slotLowerV3; }
    @Override public int valueTheta()   { return StyleableIds.slotLowerW3; }
    @Override public int valueXi()      { return StyleableIds.slotT3; }
    @Override public int valueNu()      { return StyleableIds.slotQ3; }
    @Override public int valueOmicron() { return StyleableIds.slotO3; }
    @Override public int valueRuby()    { return StyleableIds.slotLowerR3; }
    @Override public int valueJade()    { return StyleableIds.slotLowerT3; }
    /**
     * Onyx likewise comes back as 0 from Scores.secondaryScore, which must not call valueOnyx on
     * the record it receives.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotI3; }
    @Override public int valueAmber()   { return StyleableIds.slotH3; }
    @Override public int valueCoral()   { return StyleableIds.slotLowerP3; }
    @Override public int valuePearl()   { return StyleableIds.slotL3; }
    @Override public int valueSage()    { return StyleableIds.slotN3; }
    @Override public int valueTopaz()   { return StyleableIds.slotLowerU3; }
    @Override public int valueGarnet()  { return StyleableIds.slotLowerJ4; }
    @Override public int valueIvory()   { return StyleableIds.slotLowerG4; }
    @Override public int valueCobalt()  { return StyleableIds.slotD3; }
    @Override public int valueIndigo()  { return StyleableIds.slotC3; }
    @Override public int valueSilver()  { return StyleableIds.slotLowerY3; }
    @Override public int valueBronze()  { return StyleableIds.slotA3; }
    @Override public int valueCopper()  { return StyleableIds.slotB3; }

    /**
     * Ratings.extraScore takes the record as Extras and returns 0, so extraOne is 0 while extraTwo
     * to extraTen read slot fields. extraScore must not call extraOne back on this record.
     */
    @Override public int extraOne()   { return Ratings.extraScore(this); }
    @Override public int extraTwo()   { return StyleableIds.slotLowerA4; }
    @Override public int extraThree() { return StyleableIds.slotY3; }
    @Override public int extraFour()  { return StyleableIds.slotV3; }
    @Override public int extraFive()  { return StyleableIds.slotLowerD4; }
    @Override public int extraSix()   { return StyleableIds.slotZ3; }
    @Override public int extraSeven() { return StyleableIds.slotLowerC4; }
    @Override public int extraEight() { return StyleableIds.slotLowerB4; }
    @Override public int extraNine()  { return StyleableIds.slotW3; }
    @Override public int extraTen()   { return StyleableIds.slotX3; }
}
