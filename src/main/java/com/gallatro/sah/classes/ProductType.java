package com.gallatro.sah.classes;

import java.util.List;

public class ProductType {
    private String title;
    private List<Product> products;

    public String getTitle() {
        return title;
    }

    public List<Product> getProducts() {
        return products;
    }
}
