/*
 * A thin facade whose public methods each forward to one iGtzC9hSS6kPx4eUlM3fLd7wo instance
 * created with the facade, so all calls on a given SsptechAnalytics share that instance's state.
 * Most of them reach it through overloads of a single method name, chosen by argument types.
 */
package dortanex.tech.analytics;

import android.app.Activity;

import okhttp3.Callback;

import dortanex.tech.analytics.domain.models.EventRequest;
import dortanex.tech.unfiled.MediationInfo;

public class SsptechAnalytics {
    final iGtzC9hSS6kPx4eUlM3fLd7wo core = new iGtzC9hSS6kPx4eUlM3fLd7wo();
    public void trackView(String urlString){
        core.xUznF23RDRGmXwBrOE5j(urlString);
    }
    public void trackClick(String urlString){
        core.g4PQWicXcYxdGXQsy4csNTTI(urlString);
    }
    public void setActivityInfo(Activity activity){
        core.IXK6tRSe3Ut(activity);
    }

    public void initialize(String apiKey, String serviceAddress){
        core.IXK6tRSe3Ut(apiKey, serviceAddress);
    }

    public void registerRequest(MediationInfo mediationInfo, String appsecretToken, String customUserId, Callback callback){
        core.IXK6tRSe3Ut(mediationInfo, appsecretToken, customUserId, callback);
    }

    public void enableDebug(boolean enabled){
        core.IXK6tRSe3Ut(enabled);
    }

    public void createEvent(EventRequest eventRequest){
        core.IXK6tRSe3Ut(eventRequest);
    }


}
