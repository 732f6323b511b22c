/*
 * Maps each of the forty Attributes accessors to a value for one record format, holding no state
 * of its own. Most return a static field of StyleableIds. The exceptions are valueKappa and
 * valueOnyx, which hand the record to Scores and so return 0, since both Scores methods ignore
 * their argument. Any instance answers alike, in any call order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes (no extra values). */
public final class GroupRecord implements Attributes {

    /**
     * Slot names here end in 0 or 1 (slotL0, slotLowerF1 and so on), and each accessor takes one
     * fixed field. Renaming or swapping one silently changes what that accessor returns for every
     * GroupRecord.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotL0; }
    @Override public int valueBeta()    { return StyleableIds.slotLowerF1; }
    @Override public int valueGamma()   { return StyleableIds.slotN0; }
    @Override public int valueDelta()   { return StyleableIds.slotLowerT1; }
    @Override public int valueEpsilon() { return StyleableIds.slotLowerH1; }
    @Override public int valueEta()     { return StyleableIds.slotZ0; }
    /**
     * Kappa is not read from StyleableIds: Scores.primaryScore receives this GroupRecord and
     * returns 0. It must not call valueKappa back on the record, or the two would recurse without
     * end.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotLowerA1; }
    @Override public int valueMu()      { return StyleableIds.slotS0; }
    @Override public int valuePi()      { return StyleableIds.slotLowerK1; }
    @Override public int valueRho()     { return StyleableIds.slotLowerB1; }
    @Override public int valueSigma()   { return StyleableIds.slotLowerE1; }
    @Override public int valueTau()     { return StyleableIds.slotU0; }
    @Override public int valueUpsilon() { return StyleableIds.slotLowerQ1; }
    @Override public int valuePhi()     { return StyleableIds.slotLowerU1; }
    @Override public int valueChi()     { return StyleableIds.slotLowerM1; }
    @Override public int valuePsi()     { return StyleableIds.slotLowerR1; }
    @Override public int valueOmega()   { return StyleableIds.slotLowerN1; }
    @Override public int valueIota()    { return StyleableIds.slotLowerP1; }
    @Override public int valueZeta()    { return StyleableIds.slotQ0; }
    @Override public int valueTheta()   { return StyleableIds.slotR0; }
    @Override public int valueXi()      { return StyleableIds.slotLowerO1; }
    @Override public int valueNu()      { return StyleableIds.slotLowerL1; }
    @Override public int valueOmicron() { return StyleableIds.slotLowerJ1; }
    @Override public int valueRuby()    { return StyleableIds.slotM0; }
    @Override public int valueJade()    { return StyleableIds.slotO0; }
    /**
     * Onyx takes the same route through Scores.secondaryScore, yielding 0. It is independent of
     * kappa, as neither call reads the other.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotLowerD1; }
    @Override public int valueAmber()   { return StyleableIds.slotLowerC1; }
    @Override public int valueCoral()   { return StyleableIds.slotK0; }
    @Override public int valuePearl()   { return StyleableIds.slotLowerG1; }
    @Override public int valueSage()    { return StyleableIds.slotLowerI1; }
    @Override public int valueTopaz()   { return StyleableIds.slotP0; }
    @Override public int valueGarnet()  { return StyleableIds.slotLowerV1; }
    @Override public int valueIvory()   { return StyleableIds.slotLowerS1; }
    @Override public int valueCobalt()  { return StyleableIds.slotY0; }
    @Override public int valueIndigo()  { return StyleableIds.slotX0; }
    @Override public int valueSilver()  { return StyleableIds.slotT0; }
    @Override public int valueBronze()  { return StyleableIds.slotV0; }
    @Override public int valueCopper()  { return StyleableIds.slotW0; }
}
