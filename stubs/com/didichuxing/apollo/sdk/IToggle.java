// Stand-in for the remote-toggle SDK (Apollo): what a toggle answers.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    Experiment getExperiment();
}
