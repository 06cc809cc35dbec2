/*
 * A screen view hit as a parameter map; products are keyed &pr1, &pr2, and so on.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders (not served here): a screen view hit as a map of
 * parameters.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();
        private int products;

        public ScreenViewBuilder() {
            hit.put("&t", "screenview");
        }

        public ScreenViewBuilder addProduct(Product product) {
            products++;
            hit.putAll(product.toParams("&pr" + products));
            return this;
        }

        public ScreenViewBuilder setProductAction(ProductAction action) {
            hit.putAll(action.toParams());
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
