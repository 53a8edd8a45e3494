/*
 * Coin reward of one ranking place, listed in BestUsers' bonus.
 */
package com.gallatro.sah.classes;

public class Bonus {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
