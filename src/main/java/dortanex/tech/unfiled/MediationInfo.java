/*
 * Public final fields set once make this a fixed record, handed to onAdShown, of the unit id, the
 * revenue with its currency and precision, and the network.
 */
package dortanex.tech.unfiled;

/**
 * What the network tells of a shown ad.
 */
public class MediationInfo {
    public final String adUnitId;
    /**
     * Boxed, so it may be null.
     */
    public final Double revenue;
    public final String currency;
    public final String precision;
    public final String network;

    public MediationInfo(String adUnitId, Double revenue, String currency, String precision, String network) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
        this.currency = currency;
        this.precision = precision;
        this.network = network;
    }
}
