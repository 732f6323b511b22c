package anda.travel.driver.configurl;

/**
 * The app's configuration from the server: the user agreement page and the help page shown when
 * the network is limited.
 */
public class MyConfig {
    private String userAgreement;
    private String solution;

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
