/*
 * Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud), which no registry here serves: the
 * error type SynthesizerListener.onCompleted takes (null when speaking ended well).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
