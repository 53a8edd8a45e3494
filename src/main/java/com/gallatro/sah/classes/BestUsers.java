package com.gallatro.sah.classes;

import java.util.List;

/**
 * Today's ranking of one order type: the users in order and the bonus of each place.
 */
public class BestUsers {
    private List<Account> users;
    private List<Bonus> bonus;

    public List<Account> getUsers() {
        return users;
    }

    public List<Bonus> getBonus() {
        return bonus;
    }
}
