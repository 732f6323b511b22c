package anda.travel.driver.config;

/**
 * Kinds of SMS code the server sends.
 */
public enum CodeType {
    /** Forgotten password: the code proves the phone before a new password is set. */
    FORGET(3);

    private final int type;

    CodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
