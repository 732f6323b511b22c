/*
 * Stand-in for ua.naiksoftware.stomp.dto.StompHeader (StompProtocolAndroid), which no registry here serves:
 * one frame header. Own code, written from the callers.
 */
package ua.naiksoftware.stomp.dto;

public class StompHeader {
    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public String getValue() { return value; }
}
