package com.gallatro.sah.onclicks;

import com.gallatro.sah.classes.Product;

public interface OnProductClick {
    void onClick(Product product);
}
