package com.didi.sdk.business.core.broadorder.filter.api;

/** What happens to an order that arrives while a screen marked with {@link OrderFilter} is shown. */
public enum OrderFilteringPolicy {
    DISCARD
}
