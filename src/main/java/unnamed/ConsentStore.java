package unnamed;

public interface ConsentStore {

//region Accessors

    boolean isConsentStored();

    /**
     * Accepts any String; the shown interface sets no rule for null.
     */
    void setConsent(String consent);

//endregion

//region Utility Methods

    boolean hasConsent();

//endregion
}
