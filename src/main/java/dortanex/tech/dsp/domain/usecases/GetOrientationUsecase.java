/*
 * Returns the repository's orientation for the rotation without changing it.
 */
package dortanex.tech.dsp.domain.usecases;

import dortanex.tech.dsp.domain.repositories.DisplayRepository;

public class GetOrientationUsecase {
    public int execute(int rotation, DisplayRepository repository) {
        return repository.getOrientation(rotation);
    }
}
