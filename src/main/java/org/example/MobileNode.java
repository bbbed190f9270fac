/*
 * Concrete node that begins sending as soon as it is built, reporting a position that moves by
 * 0.0001 in both coordinates on each call.
 */
package org.example;

import ckafka.data.SwapData;
import java.util.Locale;
import main.java.ckafka.mobile.CKMobileNode;

public class MobileNode extends CKMobileNode {
    private final int number;
    private double latitude = -22.9;
    private double longitude = -43.2;

    public MobileNode(int number) {
        this.number = number;
        start();
    }

    @Override
    public SwapData newLocation(Integer messageCounter) {
        latitude += 0.0001;
        longitude += 0.0001;
        SwapData location = new SwapData();
        // Locale.ROOT keeps the decimal point a dot; the first call gives e.g. "node 7 message 1
        // at -22.89990,-43.19990".
        location.setMessage(String.format(Locale.ROOT, "node %d message %d at %.5f,%.5f", number, messageCounter,
                latitude, longitude));
        return location;
    }
}
