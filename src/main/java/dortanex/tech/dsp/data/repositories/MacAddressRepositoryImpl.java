/*
 * Looks up the interface named wlan0 and formats its hardware address one byte at a time.
 */
package dortanex.tech.dsp.data.repositories;

import java.net.NetworkInterface;
import java.net.SocketException;

import dortanex.tech.dsp.domain.repositories.MacAddressRepository;

/**
 * The Wi-Fi interface's hardware address as colon-separated hex; empty where it has none.
 */
public class MacAddressRepositoryImpl implements MacAddressRepository {
    @Override
    public String getMacAddress() {
        try {
            NetworkInterface wifi = NetworkInterface.getByName("wlan0");
            byte[] address = wifi == null ? null : wifi.getHardwareAddress();
            // A missing interface, a missing address and a SocketException all give an empty
            // string.
            if (address == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte part : address) {
                // The separator goes before every part but the first, and %02X prints a negative
                // byte unsigned; for example, bytes 0x0A and 0xFF give "0A:FF".
                text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", part));
            }
            return text.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}
