/*
 * Exposes one downloads string constant inside a nested permission class.
 */
package com.zalmevik.dk.jybus;

public final class Manifest { 
 public static final class permission { 
  public static final String downloads="com.android.providers.downloads";
}
}
