/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): the error a failed service call raises. */
package com.microsoft.projectoxford.face.rest;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
