// Stand-in for the remote-toggle SDK (Apollo): a named toggle with its experiment params.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class Toggle implements IToggle, twohundredthirtytwoqihevhx {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    public Toggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(name, params);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    @Override
    public boolean twohundredthirtytwokwlszrd() {
        return allow;
    }

    @Override
    public twohundredthirtytwovdmufz twohundredthirtytwovftdgga() {
        return experiment;
    }
}
