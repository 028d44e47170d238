/*
 * The constructor is private, so parse is the only way to get an instance. parse first checks the
 * whole text against one pattern, then walks each number-and-unit pair and adds up the days, which
 * getDays returns.
 */
package billing;

/**
 * A store's subscription or trial period in ISO 8601 form (P3D, P1W, P1M, P1Y, or combined such as
 * P1W3D), counted in days (a month as 30 days, a year as 365). A null or malformed text throws
 * IllegalArgumentException.
 */
public final class SubscriptionPeriod {
    private final int days;

    private SubscriptionPeriod(int days) {
        this.days = days;
    }

    public static SubscriptionPeriod parse(String period) {
        // matches must cover the entire text, so lowercase units, a time part or any trailing
        // character fail here.
        if (period == null || !period.matches("P(\\d+[YMWD])+")) {
            throw new IllegalArgumentException("Not a period: " + period);
        }
        int days = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)([YMWD])").matcher(period);
        // Example: P1W3D yields the pairs 1W and 3D, giving 7 + 3 = 10 days. P1Y2M gives 365 + 60
        // = 425, and a repeated unit such as P1D1D simply adds up to 2.
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            switch (m.group(2)) {
                case "Y": days += n * 365; break;
                case "M": days += n * 30; break;
                case "W": days += n * 7; break;
                default: days += n;
            }
        }
        return new SubscriptionPeriod(days);
    }

    public int getDays() {
        return days;
    }
}
