/*
 * Stand-in for the app's CRM server (stubs/), written from the app's own calls: the SMS gateway that
 * the real server would use to text login codes. Nothing is sent anywhere.
 */
package crmstub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instead of texting, prints {@code SMS to <mobile>: <code>} and keeps the last code per user name so a
 * test (or a person reading the console) can log in.
 */
public final class SmsGateway {

    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    /** "Texts" a login code to the agent's mobile. */
    public void send(String username, String mobile, String code) {
        lastCodes.put(username, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    /** The last code texted for that user name, or null. */
    public String lastCode(String username) {
        return lastCodes.get(username);
    }
}
