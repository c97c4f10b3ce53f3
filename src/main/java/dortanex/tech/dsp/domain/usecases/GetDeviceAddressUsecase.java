/*
 * Returns the repository's address unchanged, including an empty string.
 */
package dortanex.tech.dsp.domain.usecases;

import dortanex.tech.dsp.domain.repositories.MacAddressRepository;

public class GetDeviceAddressUsecase {
    public String execute(MacAddressRepository repository) {
        return repository.getMacAddress();
    }
}
