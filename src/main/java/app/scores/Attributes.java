/*
 * Declares forty int accessors, implemented by record classes such as CompactRecord and
 * MetricRecord. Those classes answer most of the accessors from static fields of StyleableIds, and
 * most of them route kappa and onyx through Scores instead. The interface holds no state, so its
 * accessors may be called in any order.
 */
package app.scores;

/** Int accessors shared by all record formats. */
public interface Attributes {
    int valueAlpha();
    int valueBeta();
    int valueGamma();
    int valueDelta();
    int valueEpsilon();
    int valueEta();
    int valueKappa();
    int valueLambda();
    int valueMu();
    int valuePi();
    int valueRho();
    int valueSigma();
    int valueTau();
    int valueUpsilon();
    int valuePhi();
    int valueChi();
    int valuePsi();
    int valueOmega();
    int valueIota();
    int valueZeta();
    int valueTheta();
    int valueXi();
    int valueNu();
    int valueOmicron();
    int valueRuby();
    int valueJade();
    int valueOnyx();
    int valueOpal();
    int valueAmber();
    int valueCoral();
    int valuePearl();
    int valueSage();
    int valueTopaz();
    int valueGarnet();
    int valueIvory();
    int valueCobalt();
    int valueIndigo();
    int valueSilver();
    int valueBronze();
    int valueCopper();
}
