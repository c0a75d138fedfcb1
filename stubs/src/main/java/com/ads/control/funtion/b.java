// Stand-in for an R8-renamed listener of the ads library (com.ads.control.funtion.b), as the connect
// result screen implements it: a() billing ready, b(productId, details) purchased, c(productId) not
// purchased.
package com.ads.control.funtion;

public interface b {
    void a();

    void b(String productId, String transactionDetails);

    void c(String productId);
}
