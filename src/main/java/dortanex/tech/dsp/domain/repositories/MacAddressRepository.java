/*
 * Gives a hardware network address as text, empty when there is none.
 */
package dortanex.tech.dsp.domain.repositories;

public interface MacAddressRepository {
    String getMacAddress();
}
