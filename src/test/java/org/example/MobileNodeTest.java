/*
 * Checks that a node's first two connections to a local gateway carry counters 1 and 2 in order.
 */
package org.example;

import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class MobileNodeTest {
    @Test
    public void sendsEachLocationToTheGatewayInOrder() throws Exception {
        // Port 0 picks a free port, passed to the node through gateway.port before the node
        // starts.
        try (ServerSocket gateway = new ServerSocket(0)) {
            gateway.setSoTimeout(5000);
            System.setProperty("gateway.port", String.valueOf(gateway.getLocalPort()));
            new MobileNode(7);
            for (int counter = 1; counter <= 2; counter++) {
                try (Socket connection = gateway.accept()) {
                    // readAllBytes returns once the node closes the connection after its single
                    // write.
                    String bytes = new String(connection.getInputStream().readAllBytes());
                    // The trailing space stops "message 1" from matching a later counter such as
                    // 12.
                    assertTrue(bytes, bytes.contains("node 7 message " + counter + " "));
                }
            }
        }
    }
}
