// Stand-in for the Tapjoy SDK's action request, handed to purchase and reward callbacks.
package com.tapjoy;

public interface TJActionRequest {
}
