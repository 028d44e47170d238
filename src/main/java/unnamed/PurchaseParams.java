/*
 * Holder of a purchase token that is built only through Builder, whose build refuses a missing
 * token.
 */
package unnamed;

public final class PurchaseParams {

    /**
     * Builder class for constructing {@link PurchaseParams} objects.
     */
    public static final class Builder {

        /**
         * Public, so callers may set it directly as well as through setPurchaseToken; build reads
         * it once.
         */
        public String purchaseToken;

        private Builder() {}

        public PurchaseParams build() {
            // Only null is rejected; any string value is accepted.
            if (purchaseToken == null) {
                ArgumentChecks.throwIllegalArgument(
                        "Purchase token must be set");
                return null;
            }

            // With a private constructor and a private setter, a PurchaseParams gets its token
            // only here and keeps it afterwards.
            PurchaseParams purchaseParams = new PurchaseParams();
            purchaseParams.setPurchaseToken(purchaseToken);
            return purchaseParams;
        }

        /**
         * Sets the purchase token.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }

    private String purchaseToken;

    private PurchaseParams() {}

    /** Returns a {@link Builder} for building a {@link PurchaseParams} instance. */
    public static Builder builder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    private void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
