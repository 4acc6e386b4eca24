package com.tortevio.sdk.server;

/**
 * A signed-in caller of the API server stand-in: a buyer or a merchant account, found by the
 * x-access-token header.
 */
class Session {

    static final String BUYER = "buyer";
    static final String MERCHANT = "merchant";
    /** A token lives 30 days; one older than 7 days is replaced and handed back as x-refresh-token. */
    static final long LIFETIME_MS = 30L * 24 * 3600 * 1000;
    static final long REFRESH_AFTER_MS = 7L * 24 * 3600 * 1000;

    final String token;
    final String kind;
    final long id;
    final long issuedAt;

    Session(String token, String kind, long id, long issuedAt) {
        this.token = token;
        this.kind = kind;
        this.id = id;
        this.issuedAt = issuedAt;
    }
}
