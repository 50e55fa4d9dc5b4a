/*
 * Collects the device's non-loopback, non-link-local addresses by walking every network interface,
 * recording only each address's family. checkSupportIpV6 calls getLocalIps and reports whether any
 * such address is IPv6.
 */
package com.evlevio.pim.ui.utils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class GetLocalIpsUtils {

	public enum IpType {
		IPV4("ipv4", 1), IPV6("ipv6", 2);

		private String des;
		private int value;

		IpType(String des, int value) {
			this.des = des;
			this.value = value;
		}
	}

	public static class Ip {
		/**
		 * Only the family is kept, not the address itself.
		 */
		private IpType ipType;

		public Ip(IpType ipType) {
			this.ipType = ipType;
		}
	}

	public static List<Ip> getLocalIps() {
		List<Ip> ips = new ArrayList<>();
		try {
			Enumeration<NetworkInterface> interfaces = null;
			try {
				interfaces = NetworkInterface.getNetworkInterfaces();
			} catch (SocketException e) {
				e.printStackTrace();
			}
			// A failed interface lookup leaves interfaces null and the list empty.
			if (interfaces != null) {
				Enumeration<InetAddress> addressEnumeration;
				while (interfaces.hasMoreElements()) {
					addressEnumeration = interfaces.nextElement().getInetAddresses();
					while (addressEnumeration.hasMoreElements()) {
						InetAddress inetAddress = addressEnumeration.nextElement();
						// One Ip is added per remaining address, so an interface with two IPv4
						// addresses contributes two entries.
						if (!inetAddress.isLoopbackAddress()) {
							if (!inetAddress.isLinkLocalAddress()) {
								if ((inetAddress instanceof Inet4Address)) {
									ips.add(new Ip(IpType.IPV4));
									System.out.println("v4:" + inetAddress.getHostAddress());
								} else if ((inetAddress instanceof Inet6Address)) {
									ips.add(new Ip(IpType.IPV6));
									System.out.println("v6:" + inetAddress.getHostAddress());
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any other failure during the walk ends it early and returns the entries gathered so
			// far.
			ex.printStackTrace();
		}
		return ips;
	}

	public static boolean checkSupportIpV6() {
		for (Ip ip : getLocalIps()) {
			if (ip.ipType == IpType.IPV6) {
				return true;
			}
		}
		return false;
	}
}
