/*
 * Hands the building of the request JSON to the repository passed in; it keeps no state of its
 * own.
 */
package dortanex.tech.dsp.domain.usecases;

import org.json.JSONObject;

import dortanex.tech.dsp.domain.repositories.RequestRepository;
import dortanex.tech.dsp.unfiled.AdRequest;

public class CreateRequestUsecase {
    public JSONObject execute(AdRequest adRequest, RequestRepository repository) {
        return repository.createRequest(adRequest);
    }
}
