// Stand-in for the premium helper's product details (com.zipoapps premium helper, not served): the SKU offered.
package app.premium;

public final class ProductInfo {
    public final String sku;

    public ProductInfo(String sku) {
        this.sku = sku;
    }
}
