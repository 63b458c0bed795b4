package com.didi.hawiinav.outer.json;

import com.didi.hawiinav.core.RouteResponse;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.route.data.NavResult;
import com.didi.navi.core.model.route.Route;
import com.didi.navi.core.model.route.RouteCandidate;
import com.didi.util.ErrorReporter;

import java.util.ArrayList;

/**
 * Holds the routes and tag from the most recent successful parse. These public fields are read
 * without the parser's lock: a parse swaps in a new, full list, and never changes one in place.
 */
public class RouteResponseParser {
    public volatile ArrayList<Route> routes = new ArrayList<Route>();

    public volatile String responseTag = null;

    public ArrayList<RouteCandidate> candidates = new ArrayList<RouteCandidate>();

    private final NavigationWrapper_V2 navigationWrapper;

    public RouteResponseParser(NavigationWrapper_V2 navigationWrapper){
        this.navigationWrapper = navigationWrapper;
    }

    /**
     * Returns the first result's payload, or null on decode failure, an empty response, or an
     * exception. Synchronized so two parses cannot interleave.
     */
    public synchronized byte[] parseRoutes(byte[] data) {
        try {
            RouteResponse routeResponse = RouteDecoder.decode(data,null, -1,navigationWrapper);
            if (routeResponse == null
                    || routeResponse.results == null
                    || routeResponse.results.size() < 1) {
                return null;
            }

            NavResult result = routeResponse.results.get(0);
            if (result == null || result.routes == null || result.routes.size() < 1) {
                return null;
            }

            // Reached only after validation, so a failed parse keeps the previous routes and tag.
            routes = new ArrayList<Route>(result.routes);

            responseTag = result.getTag();

             return result.payload;
        } catch (Exception e) {
            // Reported error
            ErrorReporter.report(e);

        }
        return null;
    }
}
