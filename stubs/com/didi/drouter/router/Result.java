// Stand-in for DRouter's routing result: the request it answers.
package com.didi.drouter.router;

public class Result {
    public final Request request;

    public Result(Request request) {
        this.request = request;
    }
}
