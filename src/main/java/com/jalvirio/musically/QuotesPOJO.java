package com.jalvirio.musically;

/**
 * Element type of MainCategories.quotesPOJOs, which no screen fills.
 */
public class QuotesPOJO {
}
