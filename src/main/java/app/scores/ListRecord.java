/*
 * Gives one record format its forty Attributes values without instance fields. Thirty-eight
 * accessors return a static field of StyleableIds, and valueKappa and valueOnyx ask Scores,
 * passing the record. Both Scores methods return 0 whatever they get, so those two accessors are 0
 * for every ListRecord. Because nothing is stored, calls may come in any order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes (no extra values). */
public final class ListRecord implements Attributes {

    /**
     * Fields here carry a 2 or 3 suffix; for example, alpha reads slotD2 and delta reads
     * slotLowerL3. This set differs from the other formats' sets, so an accessor's value depends
     * on which record type is asked.
     */
    @Override public int valueAlpha()   { return StyleableIds.slotD2; }
    @Override public int valueBeta()    { return StyleableIds.slotX2; }
    @Override public int valueGamma()   { return StyleableIds.slotF2; }
    @Override public int valueDelta()   { return StyleableIds.slotLowerL3; }
    @Override public int valueEpsilon() { return StyleableIds.slotZ2; }
    @Override public int valueEta()     { return StyleableIds.slotR2; }
    /**
     * Scores.primaryScore is handed this ListRecord and returns 0 without reading it. Should it
     * start reading attrs, calling valueKappa there would loop back here without end.
     */
    @Override public int valueKappa()   { return Scores.primaryScore(this); }
    @Override public int valueLambda()  { return StyleableIds.slotS2; }
    @Override public int valueMu()      { return StyleableIds.slotK2; }
    @Override public int valuePi()      { return StyleableIds.slotLowerC3; }
    @Override public int valueRho()     { return StyleableIds.slotT2; }
    @Override public int valueSigma()   { return StyleableIds.slotW2; }
    @Override public int valueTau()     { return StyleableIds.slotM2; }
    @Override public int valueUpsilon() { return StyleableIds.slotLowerI3; }
    @Override public int valuePhi()     { return StyleableIds.slotLowerM3; }
    @Override public int valueChi()     { return StyleableIds.slotLowerE3; }
    @Override public int valuePsi()     { return StyleableIds.slotLowerJ3; }
    @Override public int valueOmega()   { return StyleableIds.slotLowerF3; }
    @Override public int valueIota()    { return StyleableIds.slotLowerH3; }
    @Override public int valueZeta()    { return StyleableIds.slotI2; }
    @Override public int valueTheta()   { return StyleableIds.slotJ2; }
    @Override public int valueXi()      { return StyleableIds.slotLowerG3; }
    @Override public int valueNu()      { return StyleableIds.slotLowerD3; }
    @Override public int valueOmicron() { return StyleableIds.slotLowerB3; }
    @Override public int valueRuby()    { return StyleableIds.slotE2; }
    @Override public int valueJade()    { return StyleableIds.slotG2; }
    /**
     * Onyx is routed through Scores.secondaryScore the same way and is 0 too, so secondaryScore
     * must keep off valueOnyx.
     */
    @Override public int valueOnyx()    { return Scores.secondaryScore(this); }
    @Override public int valueOpal()    { return StyleableIds.slotV2; }
    @Override public int valueAmber()   { return StyleableIds.slotU2; }
    @Override public int valueCoral()   { return StyleableIds.slotC2; }
    @Override public int valuePearl()   { return StyleableIds.slotY2; }
    @Override public int valueSage()    { return StyleableIds.slotLowerA3; }
    @Override public int valueTopaz()   { return StyleableIds.slotH2; }
    @Override public int valueGarnet()  { return StyleableIds.slotLowerN3; }
    @Override public int valueIvory()   { return StyleableIds.slotLowerK3; }
    @Override public int valueCobalt()  { return StyleableIds.slotQ2; }
    @Override public int valueIndigo()  { return StyleableIds.slotP2; }
    @Override public int valueSilver()  { return StyleableIds.slotL2; }
    @Override public int valueBronze()  { return StyleableIds.slotN2; }
    @Override public int valueCopper()  { return StyleableIds.slotO2; }
}
