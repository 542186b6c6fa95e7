package com.albedor.api.net;

/**
 * Request to the game server.
 */
public class NetRequest {

    /**
     * Hears the server's reply: status 0 done, anything else failed.
     */
    public interface Callback {
        /**
         * body is the reply text on status 0, an error description otherwise.
         */
        public void onResponse(int status, String body);
    }
}
