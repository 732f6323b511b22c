/*
 * Returns fifty int values for one record format, forty through Attributes and ten through Extras,
 * keeping no state. Forty-seven of them are static fields of StyleableIds. valueKappa and
 * valueOnyx go to Scores and extraOne goes to Ratings, each passing the record, and all three
 * helpers return 0 whatever they receive. The class matches ExtendedRecord in shape but reads a
 * different set of fields.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes and 10 extra values.
 *  Kappa, onyx and the first extra value are computed. */
public final class ProfileRecord implements Attributes, Extras {

    /**
     * Fields in this format carry no digit suffix (slotLowerC, slotT, slotB and so on), and the
     * accessor-to-field pairing follows no name order. Altering one pairing changes that value for
     * every ProfileRecord.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotLowerC; }
    @Override public int valueBeta()    { return StyleableIds.slotLowerW; }
    @Override public int valueGamma()   { return StyleableIds.slotLowerE; }
    @Override public int valueDelta()   { return StyleableIds.slotT; }
    @Override public int valueEpsilon() { return StyleableIds.slotLowerY; }
    @Override public int valueEta()     { return StyleableIds.slotLowerQ; }
    /**
     * Scores.primaryScore returns 0 for this record without reading it. A primaryScore that reads
     * attrs must not call valueKappa, or the calls would recurse until the stack overflows.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotLowerR; }
    @Override public int valueMu()      { return StyleableIds.slotLowerJ; }
    @Override public int valuePi()      { return StyleableIds.slotB; }
    @Override public int valueRho()     { return StyleableIds.slotLowerS; }
    @Override public int valueSigma()   { return StyleableIds.slotLowerV; }
    @Override public int valueTau()     { return StyleableIds.slotLowerL; }
    @Override public int valueUpsilon() { return StyleableIds.slotQ; }
    @Override public int valuePhi()     { return StyleableIds.slotU; }
    @Override public int valueChi()     { return StyleableIds.slotD; }
    @Override public int valuePsi()     { return StyleableIds.slotR; }
    @Override public int valueOmega()   { return StyleableIds.slotE; }
    @Override public int valueIota()    { return StyleableIds.slotG; }
    @Override public int valueZeta()    { return StyleableIds.slotLowerH; }
    @Override public int valueTheta()   { return StyleableIds.slotLowerI; }
    @Override public int valueXi()      { return StyleableIds.slotF; }
    @Override public int valueNu()      { return StyleableIds.slotC; }
    @Override public int valueOmicron() { return StyleableIds.slotA; }
    @Override public int valueRuby()    { return StyleableIds.slotLowerD; }
    @Override public int valueJade()    { return StyleableIds.slotLowerF; }
    /**
     * Onyx comes back from Scores.secondaryScore as 0 in the same way.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotLowerU; }
    @Override public int valueAmber()   { return StyleableIds.slotLowerT; }
    @Override public int valueCoral()   { return StyleableIds.slotLowerB; }
    @Override public int valuePearl()   { return StyleableIds.slotLowerX; }
    @Override public int valueSage()    { return StyleableIds.slotLowerZ; }
    @Override public int valueTopaz()   { return StyleableIds.slotLowerG; }
    @Override public int valueGarnet()  { return StyleableIds.slotV; }
    @Override public int valueIvory()   { return StyleableIds.slotS; }
    @Override public int valueCobalt()  { return StyleableIds.slotLowerP; }
    @Override public int valueIndigo()  { return StyleableIds.slotLowerO; }
    @Override public int valueSilver()  { return StyleableIds.slotLowerK; }
    @Override public int valueBronze()  { return StyleableIds.slotLowerM; }
    @Override public int valueCopper()  { return StyleableIds.slotLowerN; }

    /**
     * Ratings.extraScore sees the record as Extras and returns 0, so extraOne is 0 while extraTwo
     * to extraTen read slotM, slotK, slotH and the rest. extraScore must not call extraOne back on
     * this record.
     */
    @Override public int extraOne()   { return Ratings.extraScore(this); }
    @Override public int extraTwo()   { return StyleableIds.slotM; }
    @Override public int extraThree() { return StyleableIds.slotK; }
    @Override public int extraFour()  { return StyleableIds.slotH; }
    @Override public int extraFive()  { return StyleableIds.slotP; }
    @Override public int extraSix()   { return StyleableIds.slotL; }
    @Override public int extraSeven() { return StyleableIds.slotO; }
    @Override public int extraEight() { return StyleableIds.slotN; }
    @Override public int extraNine()  { return StyleableIds.slotI; }
    @Override public int extraTen()   { return StyleableIds.slotJ; }
}
