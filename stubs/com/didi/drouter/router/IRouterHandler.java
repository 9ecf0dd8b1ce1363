// Stand-in for DRouter's handler contract: a handler registered under a path answers requests routed to it.
package com.didi.drouter.router;

public interface IRouterHandler {
    void handle(Request request, Result result);
}
