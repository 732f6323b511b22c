/*
 * Stand-in for ua.naiksoftware.stomp.dto.StompMessage (StompProtocolAndroid), which no registry here serves:
 * one STOMP 1.2 frame (command, headers, body, NUL-terminated), with its text form both ways. The server
 * stand-in (stubs.server) reads and writes its frames with it too. Own code, written from the STOMP 1.2 spec.
 */
package ua.naiksoftware.stomp.dto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StompMessage {
    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders == null ? Collections.emptyList() : stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() { return stompCommand; }

    public List<StompHeader> getStompHeaders() { return stompHeaders; }

    public String getPayload() { return payload; }

    /** The first value of a header (STOMP 1.2: the first of repeated headers wins), or null. */
    public String findHeader(String key) {
        for (StompHeader h : stompHeaders) {
            if (h.getKey().equals(key)) return h.getValue();
        }
        return null;
    }

    /** The frame as text: COMMAND, header lines (with content-length for a body), a blank line, the body and NUL. */
    public String compile() {
        StringBuilder sb = new StringBuilder(stompCommand).append('\n');
        boolean escape = !"CONNECT".equals(stompCommand) && !"CONNECTED".equals(stompCommand);
        for (StompHeader h : stompHeaders) {
            sb.append(escape ? escape(h.getKey()) : h.getKey()).append(':')
                    .append(escape ? escape(h.getValue()) : h.getValue()).append('\n');
        }
        if (payload != null && !payload.isEmpty() && findHeader("content-length") == null) {
            sb.append("content-length:").append(payload.getBytes(StandardCharsets.UTF_8).length).append('\n');
        }
        sb.append('\n');
        if (payload != null) sb.append(payload);
        return sb.append('\0').toString();
    }

    /** A frame read from text, or null for a heart-beat (an empty line). */
    public static StompMessage from(String data) {
        if (data == null) return null;
        int nul = data.indexOf('\0');
        String frame = nul >= 0 ? data.substring(0, nul) : data;
        int start = 0;
        while (start < frame.length() && (frame.charAt(start) == '\n' || frame.charAt(start) == '\r')) start++;
        if (start == frame.length()) return null;
        String[] lines = frame.substring(start).split("\n", -1);
        String command = stripCr(lines[0]);
        boolean unescape = !"CONNECT".equals(command) && !"CONNECTED".equals(command);
        List<StompHeader> headers = new ArrayList<>();
        int i = 1;
        for (; i < lines.length; i++) {
            String line = stripCr(lines[i]);
            if (line.isEmpty()) break;
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String k = line.substring(0, colon), v = line.substring(colon + 1);
            headers.add(new StompHeader(unescape ? unescape(k) : k, unescape ? unescape(v) : v));
        }
        StringBuilder body = new StringBuilder();
        for (int j = i + 1; j < lines.length; j++) {
            if (j > i + 1) body.append('\n');
            body.append(lines[j]);
        }
        return new StompMessage(command, headers, body.toString());
    }

    private static String stripCr(String s) {
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) return s;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 'r' ? '\r' : n == 'n' ? '\n' : n == 'c' ? ':' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "StompMessage{" + stompCommand + ", " + payload + "}";
    }
}
