// Stand-in for the remote-toggle SDK (Apollo): adds to the params of each toggle request.
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public void handleRequestParams(RequestParams requestParams) {
    }
}
