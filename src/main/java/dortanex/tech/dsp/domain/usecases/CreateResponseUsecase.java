/*
 * Hands the turning of an OkHttp response into an AdResponse to the repository passed with each
 * call.
 */
package dortanex.tech.dsp.domain.usecases;

import okhttp3.Response;

import dortanex.tech.dsp.domain.repositories.RequestRepository;
import dortanex.tech.dsp.unfiled.AdResponse;

public class CreateResponseUsecase {
    public AdResponse execute(Response response, RequestRepository repository) {
        return repository.createResponse(response);
    }
}
