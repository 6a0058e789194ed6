/*
 * Holds string constants naming three HTTP protocol versions.
 */
package com.alneren.video.models;

public class NetworkProtocol {

    public final static String HTTP1 = "HTTP/1.1";
    public final static String HTTP2 = "HTTP2";
    public final static String HTTP3 = "HTTP3";
}
