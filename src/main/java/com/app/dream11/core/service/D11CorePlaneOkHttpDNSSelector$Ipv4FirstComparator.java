/*
 * Sorts resolved addresses so that IPv4 ones come first: each address maps to whether it is an
 * Inet6Address, and false orders before true.
 */
package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders IPv4 addresses before IPv6 ones
public final class D11CorePlaneOkHttpDNSSelector$Ipv4FirstComparator<T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    // Two addresses of the same family compare as 0, so the stable sortedWith keeps the resolver's
    // own order within each family.
    return ComparisonsKt.compareValues((Comparable)Boolean.valueOf(Inet6Address.class.isInstance((InetAddress)a)), (Comparable)Boolean.valueOf(Inet6Address.class.isInstance((InetAddress)b)));
  }
}
