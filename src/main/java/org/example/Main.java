/*
 * Starts the program by constructing a MobileNode with argument 1.
 */
package org.example;

public class Main {
    public static void main(String[] args) {
        new MobileNode(1);
    }
}
