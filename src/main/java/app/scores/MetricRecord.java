/*
 * Supplies fifty-six int values for one record format: the forty of Attributes, the ten of Extras
 * and the six of Readings. Each accessor returns one static field of StyleableIds. No accessor
 * calls Scores or Ratings, so kappa, onyx and extraOne need not be 0, unlike in the formats that
 * delegate them. The class holds no state, so every instance answers the same and calls need no
 * order.
 */
package app.scores;

import app.resources.StyleableIds;

/** Record format with 40 attributes, 10 extra values and 6 readings,
 *  all read directly from StyleableIds. */
public final class MetricRecord implements Attributes, Extras, Readings {

    @Override public int valueAlpha()   { return StyleableIds.slotLowerY1; }
    @Override public int valueBeta()    { return StyleableIds.slotZ1; }
    @Override public int valueGamma()   { return StyleableIds.slotA1; }
    @Override public int valueDelta()   { return StyleableIds.slotLowerY2; }
    @Override public int valueEpsilon() { return StyleableIds.slotLowerB2; }
    @Override public int valueEta()     { return StyleableIds.slotS1; }
    /**
     * Kappa is an ordinary slot read (slotX1) here, so code must not assume a MetricRecord's kappa
     * is the Scores result. Changing Scores.primaryScore has no effect on this value.
     */
    @Override public int valueKappa()   { return StyleableIds.slotX1; }
    @Override public int valueLambda()  { return StyleableIds.slotT1; }
    @Override public int valueMu()      { return StyleableIds.slotL1; }
    @Override public int valuePi()      { return StyleableIds.slotLowerF2; }
    @Override public int valueRho()     { return StyleableIds.slotU1; }
    @Override public int valueSigma()   { return StyleableIds.slotY1; }
    @Override public int valueTau()     { return StyleableIds.slotN1; }
    @Override public int valueUpsilon() { return StyleableIds.slotLowerV2; }
    @Override public int valuePhi()     { return StyleableIds.slotLowerZ2; }
    @Override public int valueChi()     { return StyleableIds.slotLowerH2; }
    @Override public int valuePsi()     { return StyleableIds.slotLowerW2; }
    @Override public int valueOmega()   { return StyleableIds.slotLowerI2; }
    @Override public int valueIota()    { return StyleableIds.slotLowerK2; }
    @Override public int valueZeta()    { return StyleableIds.slotJ1; }
    @Override public int valueTheta()   { return StyleableIds.slotK1; }
    @Override public int valueXi()      { return StyleableIds.slotLowerJ2; }
    @Override public int valueNu()      { return StyleableIds.slotLowerG2; }
    @Override public int valueOmicron() { return StyleableIds.slotLowerD2; }
    @Override public int valueRuby()    { return StyleableIds.slotLowerZ1; }
    @Override public int valueJade()    { return StyleableIds.slotH1; }
    /**
     * Onyx likewise reads slotLowerE2 and is unaffected by Scores.secondaryScore.
     */
    @Override public int valueOnyx()    { return StyleableIds.slotLowerE2; }
    @Override public int valueOpal()    { return StyleableIds.slotW1; }
    @Override public int valueAmber()   { return StyleableIds.slotV1; }
    @Override public int valueCoral()   { return StyleableIds.slotLowerX1; }
    @Override public int valuePearl()   { return StyleableIds.slotLowerA2; }
    @Override public int valueSage()    { return StyleableIds.slotLowerC2; }
    @Override public int valueTopaz()   { return StyleableIds.slotI1; }
    @Override public int valueGarnet()  { return StyleableIds.slotA2; }
    @Override public int valueIvory()   { return StyleableIds.slotLowerX2; }
    @Override public int valueCobalt()  { return StyleableIds.slotR1; }
    @Override public int valueIndigo()  { return StyleableIds.slotQ1; }
    @Override public int valueSilver()  { return StyleableIds.slotM1; }
    @Override public int valueBronze()  { return StyleableIds.slotO1; }
    @Override public int valueCopper()  { return StyleableIds.slotP1; }

    /**
     * extraOne reads slotLowerM2 instead of going through Ratings.extraScore. It therefore follows
     * StyleableIds, while the same accessor in ExtendedRecord and ProfileRecord is 0.
     */
    @Override public int extraOne()   { return StyleableIds.slotLowerM2; }
    @Override public int extraTwo()   { return StyleableIds.slotLowerR2; }
    @Override public int extraThree() { return StyleableIds.slotLowerP2; }
    @Override public int extraFour()  { return StyleableIds.slotLowerL2; }
    @Override public int extraFive()  { return StyleableIds.slotLowerU2; }
    @Override public int extraSix()   { return StyleableIds.slotLowerQ2; }
    @Override public int extraSeven() { return StyleableIds.slotLowerT2; }
    @Override public int extraEight() { return StyleableIds.slotLowerS2; }
    @Override public int extraNine()  { return StyleableIds.slotLowerN2; }
    @Override public int extraTen()   { return StyleableIds.slotLowerO2; }

    /**
     * Among these record formats, only this one implements Readings, so callers needing readI to
     * readG must hold a MetricRecord or a Readings reference. The six accessors read slotF1,
     * slotC1, slotG1, slotD1, slotE1 and slotB1, which is not name order.
     */
    @Override public int readI()      { return StyleableIds.slotF1; }
    @Override public int readN()      { return StyleableIds.slotC1; }
    @Override public int readO()      { return StyleableIds.slotG1; }
    @Override public int readQ()      { return StyleableIds.slotD1; }
    @Override public int readDZero()  { return StyleableIds.slotE1; }
    @Override public int readG()      { return StyleableIds.slotB1; }
}
