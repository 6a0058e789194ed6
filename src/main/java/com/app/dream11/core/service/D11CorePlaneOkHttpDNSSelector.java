/*
 * An OkHttp Dns that resolves every hostname with Dns.SYSTEM, then keeps the result as is,
 * reorders it by family, or filters it to one family. The mode is fixed at construction. IPvMode
 * maps short text codes to modes through Companion.parse, so a mode can be read from a
 * configuration string.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns {
  /**
   * Set once in the constructor and never null, so lookup's switch always receives a constant.
   */
  private final IPvMode ipvMode;

  public D11CorePlaneOkHttpDNSSelector(IPvMode mode) {
    Intrinsics.checkNotNullParameter(mode, "mode");
    this.ipvMode = mode;
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    Intrinsics.checkNotNullParameter(hostname, "hostname");
    // Resolution failures from the system resolver propagate from here before any mode handling
    // runs.
    List list = Dns.SYSTEM.lookup(hostname);
    switch(this.ipvMode){
      default:
        // Every one of the five constants has its own case, so this branch is reached only by a
        // constant that has no case.
        throw new NoWhenBranchMatchedException();
      case SYSTEM:
        break;
      // Keeps only IPv6 addresses in resolver order. A host with only IPv4 records yields an empty
      // list, which is returned without an UnknownHostException being thrown here.
      case IPV6_ONLY:
        Iterable iterable = (Iterable)list;
        Collection collection = (Collection)(new ArrayList());
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
          Object element = iterator.next();
          if(Inet6Address.class.isInstance((InetAddress)element)) {
            collection.add(element);
          }
        }

        list = (List)collection;
        break;
      case IPV6_FIRST:
        // Keeps every address and returns a new sorted list with the IPv6 ones first, for example
        // [v4a, v6a, v4b] becomes [v6a, v4a, v4b].
        list = CollectionsKt.sortedWith((Iterable)list, (Comparator)(new D11CorePlaneOkHttpDNSSelector$Ipv6FirstComparator()));
        break;
      // Mirrors IPV6_ONLY for IPv4, so an IPv6-only host yields an empty list.
      case IPV4_ONLY:
        iterable = (Iterable)list;
        collection = (Collection)(new ArrayList());
        iterator = iterable.iterator();

        while(iterator.hasNext()) {
          Object element = iterator.next();
          if(Inet4Address.class.isInstance((InetAddress)element)) {
            collection.add(element);
          }
        }

        list = (List)collection;
        break;
      case IPV4_FIRST:
        list = CollectionsKt.sortedWith((Iterable)list, (Comparator)(new D11CorePlaneOkHttpDNSSelector$Ipv4FirstComparator()));
    }

    return list;
  }

  /**
   * The code strings are what parse matches against, so renaming a code changes which
   * configuration text selects that mode.
   */
  public enum IPvMode {
    SYSTEM("system"),
    IPV6_FIRST("ipv6"),
    IPV4_FIRST("ipv4"),
    IPV6_ONLY("ipv6only"),
    IPV4_ONLY("ipv4only");

    public static final D11CorePlaneOkHttpDNSSelector.IPvMode.Companion Companion = new D11CorePlaneOkHttpDNSSelector.IPvMode.Companion((byte) 0);
    private final String code;

    private IPvMode(String code) {
      this.code = code;
    }

    public final String getCode() {
      return this.code;
    }

    public static final IPvMode fromString(String s) throws Exception {
      return Companion.parse(s);
    }


    public static final class Companion {
      private Companion() {
      }

      /**
       * Searches the codes in declaration order, with case-sensitive exact matching. "ipv6" gives
       * IPV6_FIRST and "ipv4only" gives IPV4_ONLY. "IPV6" or "" finds nothing and throws an
       * Exception whose message is "Unknown value " followed by the input. A null input is
       * rejected by checkNotNullParameter before the search.
       */
      public static D11CorePlaneOkHttpDNSSelector.IPvMode parse(String ipMode) throws Exception {
        Intrinsics.checkNotNullParameter(ipMode, "ipMode");
        D11CorePlaneOkHttpDNSSelector.IPvMode found = null;
        D11CorePlaneOkHttpDNSSelector.IPvMode[] modes = D11CorePlaneOkHttpDNSSelector.IPvMode.values();
        int index = 0;
        for(int length = modes.length; index < length; ++index) {
          D11CorePlaneOkHttpDNSSelector.IPvMode mode = modes[index];
          if(Intrinsics.areEqual(mode.getCode(), ipMode)) {
            found = mode;
            break;
          }
        }

        if(found == null) {
          throw new Exception("Unknown value " + ipMode);
        } else {
          return found;
        }
      }

      public Companion(byte b) {
        this();
      }
    }
  }
}
