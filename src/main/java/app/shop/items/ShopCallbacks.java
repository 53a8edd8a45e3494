package app.shop.items;

/**
 * Marker types for the holders of the shop page and of its product list.
 */
public final class ShopCallbacks {
    private ShopCallbacks() {
    }

    public interface PageCallback {
    }

    public interface ItemCallback {
    }
}
