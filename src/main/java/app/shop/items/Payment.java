package app.shop.items;

/**
 * A way to pay in the shop: the market whose billing takes the purchase.
 */
public class Payment {
    private final String market;
    private final String title;

    public Payment(String market, String title) {
        this.market = market;
        this.title = title;
    }

    public String getMarket() {
        return market;
    }

    public String getTitle() {
        return title;
    }
}
